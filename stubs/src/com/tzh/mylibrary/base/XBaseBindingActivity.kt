// Stand-in for the outside library com.tzh.mylibrary (not served): the base of its screens with a
// data-bound layout.
package com.tzh.mylibrary.base

import android.app.Activity
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class XBaseBindingActivity<B : ViewDataBinding>(private val layoutId: Int) : Activity() {
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        initView()
        initData()
    }

    override fun onDestroy() {
        onCloseActivity()
        super.onDestroy()
    }

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun onCloseActivity()
}
