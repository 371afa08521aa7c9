package app.ui.base.fragment

sealed class FragmentHelperBase
