/*
 * Copies two LiveData texts from an AgreementViewModel into two TextViews and keeps them current.
 * A long mask records pending work: setViewModel sets bit 2, a change in either LiveData sets bit
 * 0 or 1 through onFieldChange, and invalidateAll sets bit 3. executeBindings takes and clears the
 * mask under the lock, then re-registers and reads only the LiveData whose bits call for it and
 * writes the matching views. The constructor unpacks the view array from mapBindings by index and
 * forces one full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

import com.mqa.jdsjzh.R;

import app.databinding.generated.ViewTypes;
import app.menu.items.AgreementViewModel;
import app.main.ui.Res.ViewIds;

public class DetailBindingImpl extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent because the
     * root, infoText and titleText are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes  = null;
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(R.id.c2j,   3);
        sViewsWithIds.put(ViewIds.secondId, 5);
        sViewsWithIds.put(ViewIds.firstId, 4);
        sViewsWithIds.put(R.id.nze,   6);
        sViewsWithIds.put(R.id.q5k,   7);
        sViewsWithIds.put(R.id.kix,   8);
        sViewsWithIds.put(R.id.iz_,   9);
        sViewsWithIds.put(R.id.b7h,   10);
        sViewsWithIds.put(R.id.tix,   11);
        sViewsWithIds.put(R.id.up9,   12);
        sViewsWithIds.put(R.id.ads,   13);
        sViewsWithIds.put(R.id.zbk,   14);
        sViewsWithIds.put(R.id.pan,   15);
    }
    
    @NonNull
    private final ConstraintLayout mRootLayout;
    
    // Bit 0: privacy text, bit 1: policy text, bit 2: view model, bit 3: full rebind.
    private long mDirtyFlags = -1;

    public DetailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 16 is the size of the bindings array, covering slots 0 to 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is the privacy LiveData and
     * 1 is the policy LiveData. Returning true makes the base class request a rebind, and any
     * other slot returns false.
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
    
    private boolean onChangeInfoData(MutableLiveData<CharSequence> data, int propertyId) {
        // Only a change reported with id ViewTypes.text marks the info text dirty. Any other id
        // returns false and schedules nothing.
        if (propertyId == ViewTypes.text) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeTitleData(MutableLiveData<CharSequence> data, int propertyId) {
        // Follows the same rule as onChangeInfoData but sets bit 1, which selects the title text.
        if (propertyId == ViewTypes.text) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen together under the lock, so a flag set by another thread
        // after this point survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AgreementViewModel viewModel = this.viewModel;
        CharSequence infoData  = null;
        CharSequence titleData = null;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // 0xD is bits 0, 2 and 3: the privacy text is re-read when its LiveData changed, the
            // view model changed or everything was invalidated. 0xE is bits 1, 2 and 3 for the
            // policy text. For example, a policy update leaves mask 0x2. Since 0x2 & 0xD is 0,
            // infoText is untouched, while 0x2 & 0xE is 2, so titleText is rewritten.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData<CharSequence> privacyText = null;
                if (viewModel != null) {
                    privacyText = viewModel.getPrivacyText();
                }
                // Registering in slot 0 replaces any LiveData observed there before, so switching
                // view models stops updates from the old one. A null argument just clears the
                // slot.
                this.updateLiveDataRegistration(0, privacyText);
                // With no view model or no LiveData, infoData stays null and null is written to
                // infoText below.
                if (privacyText != null) {
                    infoData = privacyText.getValue();
                }
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                LiveData<CharSequence> policyText = null;
                if (viewModel != null) {
                    policyText = viewModel.getPolicyText();
                }
                this.updateLiveDataRegistration(1, policyText);
                if (policyText != null) {
                    titleData = policyText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            // The privacy value goes to infoText and the policy value to titleText, each only when
            // its own mask bits are set.
            TextViewBindingAdapter.setText(this.titleText, titleData);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.infoText, infoData);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 before the constructor's
        // invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces earlier bits rather than adding to them. Bit 3 alone passes
            // both the 0xD and 0xE tests, so every text is refreshed.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for any id other than ViewTypes.viewModel, so the caller learns the
        // variable is not part of this layout.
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
            // Bit 2 forces both LiveData to be re-registered and re-read, since the new model may
            // hold different LiveData objects.
            this.mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's viewModel property before scheduling the rebind
        // that applies it.
        this.notifyPropertyChanged(ViewTypes.viewModel);
        super.requestRebind();
    }
    
    private DetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 2 is the number of LiveData slots used by onFieldChange and updateLiveDataRegistration.
        // The array indices follow sViewsWithIds plus the tagged slots: 0 is the root, 1 is
        // infoText and 2 is titleText.
        super(bindingComponent, root, 2, (Button)bindings[15], (CheckBox)bindings[13], (ConstraintLayout)bindings[11], (TextView)bindings[2], (Button)bindings[14], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (RecyclerView)bindings[10], (RecyclerView)bindings[6], (LinearLayout)bindings[12], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[1], (NestedScrollView)bindings[3]);
       
        // The binding tags are only needed to locate views during mapBindings, so they are cleared
        // once the views are held.
        this.titleText.setTag((Object)null);
        
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        this.infoText.setTag((Object)null);

        // Stores this binding on the root, so later bind calls on the same view return it instead
        // of building another.
        this.setRootTag(root);
        // Schedules a full pass, so both texts are written from the current model the first time
        // bindings execute.
        this.invalidateAll();
    }
}
