/*
 * Binds a ConsentEntry model to a four-view row made of the root, icon, title and subtitle, all
 * found by binding tag because no id map is given. setModel or setVariable stores the model and
 * sets bit 0, and invalidateAll sets bit 1. When either bit is set, executeBindings copies the
 * model's index, title and subtitle into the views. There are no local fields, so nothing is
 * observed: changes inside a ConsentEntry show only after setModel is called again or the binding
 * is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.generated.ViewTypes;
import app.menu.items.ConsentEntry;

public class ItemBinding extends ItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView subtitleView;

    /**
     * Bit 0 marks a new model and bit 1 marks a full rebind.
     */
    private long dirtyFlags;

    public ItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, INCLUDES, sViewsWithIds));
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = null;
        ConsentEntry model = this.model;
        String title = null;
        int iconIndex = 0;
        // With a null model, the icon gets resource id 0 and both texts are set to null, which
        // clears the texts an earlier model showed.
        if ((dirtyFlags & 3L) != 0) {
            if (model != null) {
                iconIndex = model.getIndex();
                title = model.getTitle();
                subtitle = model.getSubtitle();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The model's index is used directly as a drawable resource id.
            this.icon.setImageResource(iconIndex);
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with bit 1. Mask 3 covers both bits, so the next pass
            // rebinds all three views either way.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable final ConsentEntry textChanged) {
       this.model = textChanged;
       synchronized (this) {
         dirtyFlags |= 1L;
       }
       notifyPropertyChanged(ViewTypes.model);
       super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object setValue) {
        boolean handled = true;
        if (ViewTypes.model == variableId) {
          setModel((ConsentEntry)setValue);
        } else {
          handled = false;
        }
        return handled;
    }

    private ItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which returns false every time.
        super(_bindingComponent, _root, 0,
            (ImageView)bindings[1],
            (TextView)bindings[2]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // The subtitle view lives in this class's own field, so this class alone writes its text.
        this.subtitleView = (TextView)bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
