package app.recycler.adapter.base.core

import app.widget.recycler.adapter.base.BaseAdapter

/** The settings list names the adapter its row taps come from BaseItemAdapter: the app's one-layout list adapter. */
typealias BaseItemAdapter<T> = BaseAdapter<T, *>
