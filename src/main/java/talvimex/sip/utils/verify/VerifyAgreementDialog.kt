/*
 * Payment agreement dialog whose body text carries the tappable membership agreement link;
 * confirming calls the listener's verify and then closes, while cancelling only closes.
 */
package talvimex.sip.utils.verify

import android.content.Context
import cn.solreren.hidecall.R
import cn.solreren.hidecall.databinding.DialogVerifyAgreementBinding
import com.tzh.mylibrary.base.BaseBindingDialog
import talvimex.sip.utils.setSpanVipVerify

/**
 * 支付协议对话框
 */
class VerifyAgreementDialog constructor(
    mContext: Context,
    private val mListener: VerifyListener,
) :
    BaseBindingDialog<DialogVerifyAgreementBinding>(mContext, R.layout.dialog_verify_agreement) {

    override fun initData() {
    }

    override fun initView() {
        binding.tvContent.setSpanVipVerify()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            // verify runs before dismiss, so the callback fires while the dialog is still showing.
            mListener.verify()
            dismiss()
        }
    }

    interface VerifyListener {
        fun verify()
    }
}
