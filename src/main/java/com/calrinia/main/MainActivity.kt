package com.calrinia.main

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.core.ui.databinding.MainBinding
import app.report.StatusBarUtils
import com.app.main.R
import com.app.service.BaseFragmentActivity

class MainActivity : BaseFragmentActivity() {
    
    override fun getContainerId(): Int = binding.container.id
    private  lateinit var binding: MainBinding
    override fun initArgs(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.n0_)
        StatusBarUtils.setTransparentStatusBar(getWindow())
        with(binding.appBar) {
            toolbar.apply {
                setNavigationOnClickListener { onBackPressed() }
            }
        }
    }
    
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        with(binding.appBar) {
            toolbar.setTitle(title)
        }
    }
    
    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        with(binding.appBar) {
            toolbar.setTitle(titleId)
        }
    }
    
    
}
