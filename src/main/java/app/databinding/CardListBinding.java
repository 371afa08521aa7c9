/*
 * Binds the debug list layout and holds its title as plain state: setTitle stores the title and
 * asks for a rebind, and executeBindings copies it to the title view when that rebind runs.
 * mapBindings fills a three-slot array, with the root in slot 0 and the ids of sViewsWithIds in
 * the slots they are given. The private constructor casts those slots to the two public views.
 */
package app.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.mqa.jdsjzh.R;

/** Binding of layout debug_card_list: the debug list dialogs' title over their list. */
public class CardListBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.debug_card_list_title, 1);
        sViewsWithIds.put(R.id.debug_card_list_recycler, 2);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    private String mTitle;

    public CardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Requests the first bind, which applies the title; the title stays null until setTitle
        // runs.
        invalidateAll();
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.debug_card_list, root, attachToRoot);
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The title cannot be set this way: only setTitle sets it, so a generic setVariable call
        // is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        titleText.setText(mTitle);
    }
}
