package app.databinding.layout4.viewmodel

import com.app.viewmodel.BaseViewModel

/**
 * View model of the plain pages (launch page, containers, the settings list); they keep no state of their own.
 */
class LaunchViewModel : BaseViewModel()
