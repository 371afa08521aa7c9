/*
 * Holds one debug list row's views and its current item, and writes the item's title and subtitle
 * into them on the data-binding frame. setItem stores the item and asks for a rebind, and the
 * library later calls executeBindings, which reads whatever item is stored at that moment. If
 * setItem is called several times before one frame, the row shows only the last item.
 */
package app.binding.layout2.item;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.debug.info.ItemListFragment;

import com.mqa.jdsjzh.R;

/** Binding of layout debug_item: a debug list row showing its item's title and loaded value. */
public class ItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.debug_item_title, 1);
        sViewsWithIds.put(R.id.debug_item_subtitle, 2);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Nullable
    private ItemListFragment.Item mItem;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, so the row's binding can be found again from its
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.debug_item, root, attachToRoot);
    }

    public void setItem(@Nullable ItemListFragment.Item item) {
        mItem = item;
        requestRebind();
    }

    @Nullable
    public ItemListFragment.Item getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Because this always reports pending work, each executePendingBindings call runs
        // executeBindings again, even when the item has not changed.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id, so the item has to be set through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ItemListFragment.Item item = mItem;
        // A null item clears both texts instead of keeping the previous row's values, which
        // matters when rows are reused.
        titleText.setText(item != null ? item.getTitle() : null);
        subtitleText.setText(item != null ? item.getSubtitle() : null);
    }
}
