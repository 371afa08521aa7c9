/*
 * Binds an AgreementViewModel to a dialog layout: the policy-text LiveData feeds titleText and the
 * terms-text LiveData feeds subtitleText. setItem and the LiveData change callbacks (through
 * onFieldChange) set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and re-reads only the LiveData whose bits are
 * set. The two LiveData objects sit in observer slots 0 and 1, and those numbers must match the
 * cases in onFieldChange and the bits set by the two change handlers.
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

import app.databinding.generated.ViewIds;
import app.databinding.generated.ViewTypes;
import app.menu.items.AgreementViewModel;

import com.mqa.jdsjzh.R;

public class DetailScreenBindingImpl extends CacheDialogBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view at index 0; it is kept here only so its layout tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // Dirty bits: 0x1 policy text, 0x2 terms text, 0x4 view model, 0x8 full rebind.
    private long mDirtyFlags;
    
    public DetailScreenBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root and fills a 10-slot array: tagged views land at their tag
        // index, and views listed in sViewsWithIds land at the index stored there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, DetailScreenBindingImpl.sIncludes, DetailScreenBindingImpl.sViewsWithIds));
    }
    
    private DetailScreenBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 is the number of observable slots, matching the two updateLiveDataRegistration
        // calls in executeBindings.
        super(dataBindingComponent, view, 2, (Button)array[9], (CheckBox)array[7], (ConstraintLayout)array[5], (TextView)array[2], (Button)array[8], (LinearLayout)array[6], (TextView)array[1], (TextView)array[4], (NestedScrollView)array[3]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(view);
        // The -1 set above is overwritten here, leaving only the full-rebind bit 0x8, so the first
        // executeBindings reads both LiveData values.
        this.invalidateAll();
    }
    
    /**
     * Reached for slot 1, the terms-text LiveData. A change with field id ViewTypes.text marks bit
     * 0x2, so only subtitleText is rebound. Any other id returns false and leaves the flags as
     * they are.
     */
    private boolean onSubtitleChanged(final MutableLiveData<CharSequence> liveData, final int n) {
        if (n == ViewTypes.text) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }

        return false;
    }

    /**
     * Reached for slot 0, the policy-text LiveData. A change with ViewTypes.text marks bit 0x1,
     * which leads to titleText being rebound.
     */
    private boolean onTitleChanged(final MutableLiveData<CharSequence> liveData, final int n) {
        if (n == ViewTypes.text) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps bits flagged while the views
            // update for the next pass, so they are not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AgreementViewModel item = this.item;
        CharSequence s = null;
        CharSequence value2;
        CharSequence value = value2 = null;
        // 0xD combines policy (0x1), view model (0x4) and full rebind (0x8); 0xE swaps 0x1 for
        // terms (0x2). Example: after only the terms LiveData changes the flags are 0x2, and 0x2 &
        // 0xD is 0, so the policy text is neither re-read nor rebound, while 0x2 & 0xE selects the
        // subtitle.
        if ((0xFL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                LiveData<CharSequence> liveData;
                if (item != null) {
                    liveData = item.getPolicyText();
                }
                else {
                    liveData = null;
                }
                // Points slot 0 at the current view model's policy LiveData. With a null item the
                // slot gets null and the title is later set to null.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    value = (CharSequence)liveData.getValue();
                }
                else {
                    value = null;
                }
            }
            // When the 0xD branch did not run, value is still null, but the title is then not
            // written either, because the check below uses the same mask.
            value2 = value;
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                LiveData<CharSequence> liveData2;
                if (item != null) {
                    liveData2 = item.getTermsText();
                }
                else {
                    liveData2 = null;
                }
                // Slot 1 must stay the terms LiveData, because onFieldChange sends slot 1 to
                // onSubtitleChanged.
                this.updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    s = (CharSequence)liveData2.getValue();
                }
                value2 = value;
            }
        }
        // These are the same masks as above, so a view is written only when its value was just
        // re-read.
        if ((0xDL & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, value2);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bits rather than ORing them: 0x8 alone already matches both masks,
            // so no other pending bit would add anything.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the observer slot as registered in executeBindings: 0 is the policy LiveData and 1
        // is the terms LiveData. Returning true tells the base class that a rebind is needed.
        switch (n) {
            case 1: {
                return this.onSubtitleChanged(((MutableLiveData)o), n2);
            }
            case 0: {
                return this.onTitleChanged(((MutableLiveData)o), n2);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public void setItem(@Nullable final AgreementViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x4 falls inside both masks, so a new view model makes the next pass re-register
            // and re-read both LiveData objects.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(ViewTypes.viewModel);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (ViewTypes.viewModel == n) {
            this.setItem((AgreementViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    static {
        // Maps views that have ids but no bound expressions to array indices 3 to 9; indices 0 to
        // 2 are filled from layout tags.
        sViewsWithIds = new SparseIntArray();
        DetailScreenBindingImpl.sViewsWithIds.put(R.id.c2j, 3);
        DetailScreenBindingImpl.sViewsWithIds.put(ViewIds.id.message_text, 4);
        DetailScreenBindingImpl.sViewsWithIds.put(R.id.tix, 5);
        DetailScreenBindingImpl.sViewsWithIds.put(R.id.up9, 6);
        DetailScreenBindingImpl.sViewsWithIds.put(R.id.ads, 7);
        DetailScreenBindingImpl.sViewsWithIds.put(R.id.zbk, 8);
        DetailScreenBindingImpl.sViewsWithIds.put(R.id.pan, 9);
    }
}
