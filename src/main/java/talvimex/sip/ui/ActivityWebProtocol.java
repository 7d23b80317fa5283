package talvimex.sip.ui;

/**
 * The protocol and privacy pages: the content page for "data.id", as ActivityNews shows it.
 */
public class ActivityWebProtocol extends ActivityNews {
}
