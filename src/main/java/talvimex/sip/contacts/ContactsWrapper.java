package talvimex.sip.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reads the phone's contacts.
 */
public class ContactsWrapper {
    private static final ContactsWrapper INSTANCE = new ContactsWrapper();

    public static ContactsWrapper getInstance() {
        return INSTANCE;
    }

    // the name of the contact with this number, null when there is none
    public String getContactNameByNumber(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
