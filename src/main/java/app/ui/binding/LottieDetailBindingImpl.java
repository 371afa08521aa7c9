/*
 * Observes two LiveData texts from an AgreementViewModel in slots 0 and 1 and writes them to the
 * privacyText and policyText views of a layout that also holds a Lottie animation view. Bits 0 and
 * 1 come from LiveData changes, bit 2 from setViewModel and bit 3 from invalidateAll.
 * executeBindings snapshots and clears the mask, re-reads only what the bits require and writes
 * the matching views. The constructor unpacks the mapped view array into ScreenBinding by index
 * and forces one full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mqa.jdsjzh.R;

import app.databinding.generated.ViewTypes;
import app.menu.items.AgreementViewModel;
import app.main.ui.Res.ViewIds;

public class LottieDetailBindingImpl extends ScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This map has 13 entries, for slots 3 to 15. Slots 0 to 2 are missing because the root
        // and the two text views whose tags get cleared are found by binding tags.
        sViewsWithIds.put(R.id.c2j, 3);
        sViewsWithIds.put(ViewIds.secondId, 5);
        sViewsWithIds.put(ViewIds.firstId, 4);
        sViewsWithIds.put(R.id.nze, 6);
        sViewsWithIds.put(R.id.q5k, 7);
        sViewsWithIds.put(R.id.kix, 8);
        sViewsWithIds.put(R.id.iz_, 9);
        sViewsWithIds.put(R.id.b7h, 10);
        sViewsWithIds.put(R.id.tix, 11);
        sViewsWithIds.put(R.id.zbk, 12);
        sViewsWithIds.put(R.id.pan, 13);
        sViewsWithIds.put(R.id.esh, 14);
        sViewsWithIds.put(R.id.rby, 15);
    }
    
    @NonNull
    private final ConstraintLayout mRootLayout;
    
    // Bit 0: privacy text, bit 1: policy text, bit 2: view model, bit 3: full rebind.
    private long mDirtyFlags = -1;

    public LottieDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 16 is the array size, covering slots 0 to 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the privacy LiveData and slot 1 is the policy LiveData, as registered in
     * executeBindings. A true result from a handler makes the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeInfoData((MutableLiveData<CharSequence>)object, fieldId);
            }

            case 1: {
                return onChangeTitleData((MutableLiveData<CharSequence>)object, fieldId);
            }

        }

        return false;
    }
    
    /**
     * Only the ViewTypes.text id counts, and it marks bit 1, which selects the policy text.
     */
    private boolean onChangeTitleData(MutableLiveData<CharSequence> data, int propertyId) {
        if (propertyId == ViewTypes.text) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Marks bit 0, the privacy text, under the same ViewTypes.text rule.
     */
    private boolean onChangeInfoData(MutableLiveData<CharSequence> data, int propertyId) {
        if (propertyId == ViewTypes.text) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing together under the lock keeps flags set by another thread during
        // this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AgreementViewModel viewModel = this.viewModel;
        CharSequence privacyType = null;
        CharSequence policyText = null;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // 0xD selects bits 0, 2 and 3, and 0xE selects bits 1, 2 and 3. For example, after
            // setViewModel the mask is 0x4, which passes both tests, so both LiveData are
            // re-registered and both views rewritten.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData<CharSequence> privacyText = null;
                if (viewModel != null) {
                    privacyText = viewModel.getPrivacyText();
                }
                // Moves the observer in slot 0 to the current LiveData, or clears it when that is
                // null.
                this.updateLiveDataRegistration(0, privacyText);
                if (privacyText != null) {
                    // The privacy value is held in the local named policyText and ends up in the
                    // privacyText view. The policy value goes through privacyType into the
                    // policyText view.
                    policyText = privacyText.getValue();
                }
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                LiveData<CharSequence> policyType = null;
                if (viewModel != null) {
                    policyType = viewModel.getPolicyText();
                }
                this.updateLiveDataRegistration(1, policyType);
                if (policyType != null) {
                    privacyType = policyType.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.policyText, privacyType);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.privacyText, policyText);
        }
    }
    
    /**
     * Nonzero means work is pending, including the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Assigning 8 drops other bits, and bit 3 alone passes both the 0xD and 0xE tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    /**
     * Any id other than ViewTypes.viewModel returns false.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (ViewTypes.viewModel == variableId) {
            this.setViewModel((AgreementViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable final AgreementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 re-reads both LiveData, since a new model may expose different instances.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(ViewTypes.viewModel);
        super.requestRebind();
    }
    
    private LottieDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 2 LiveData slots. Slot 14 is the LottieAnimationView, and the tagged slots 1 and
        // 2 are the text views whose tags are cleared below.
        super(bindingComponent, root, 2, (ConstraintLayout)bindings[13], (ConstraintLayout)bindings[11], (TextView)bindings[2], (LottieAnimationView)bindings[14], (Button)bindings[12], (TextView)bindings[15], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (RecyclerView)bindings[10], (RecyclerView)bindings[6], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[1], (NestedScrollView)bindings[3]);
        this.policyText.setTag((Object)null);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        this.privacyText.setTag((Object)null);
        // Storing the binding on the root lets later bind calls reuse it, and invalidateAll then
        // schedules the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
