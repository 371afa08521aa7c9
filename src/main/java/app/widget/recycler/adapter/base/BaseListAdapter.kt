package app.widget.recycler.adapter.base


/** The list screens name the app's one-layout list adapter BaseListAdapter too. */
typealias BaseListAdapter<T, VH> = BaseAdapter<T, VH>
