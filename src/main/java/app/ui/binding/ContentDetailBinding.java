/*
 * Binds an AgreementViewModel to a layout of ten views, showing its policy LiveData in titleText
 * and its terms LiveData in footerText. setItem or setVariable stores the model and marks it
 * dirty. Once executeBindings has registered each LiveData, that LiveData reports changes through
 * onFieldChange into its matching dirty bit. executeBindings then re-reads only the values whose
 * bits are set and writes them to the two text views. Dirty flags are read and written under the
 * instance lock, so a change that arrives during a pass stays pending for the next pass.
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

import app.main.ui.ViewIds;
import app.databinding.generated.ViewTypes;
import app.menu.items.AgreementViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.mqa.jdsjzh.R;

public class ContentDetailBinding extends LottieScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 3 through 9 of the array that mapBindings fills. Slots 0 to 2
        // hold views found by their binding tags, with slot 0 being the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c2j, 3);
        sViewsWithIds.put(ViewIds.id.content_subtitle, 4);
        sViewsWithIds.put(R.id.tix, 5);
        sViewsWithIds.put(R.id.zbk, 6);
        sViewsWithIds.put(R.id.pan, 7);
        sViewsWithIds.put(R.id.esh, 8);
        sViewsWithIds.put(R.id.rby, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout2;

    // bit 0: policy text, bit 1: terms text, bit 2: item, bit 3: full rebind
    private long dirtyFlags;

    public ContentDetailBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, INCLUDES, sViewsWithIds));
    }

    /**
     * Handles callbacks for local field 0, the policy-text LiveData registered in executeBindings.
     * Only the ViewTypes._all id sets bit 0 and returns true; any other field id is ignored.
     */
    private boolean onTitleChanged(MutableLiveData<CharSequence> titleChanged, int fieldId) {
        boolean onTitleChanged;
        switch (fieldId) {
            default:
                onTitleChanged = false;
                break;
            case ViewTypes._all:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                onTitleChanged = true;
                break;
        }
        return onTitleChanged;
    }

    /**
     * Works like onTitleChanged, but for local field 1, the terms-text LiveData, and sets bit 1.
     */
    private boolean onSubtitleChanged(MutableLiveData<CharSequence> subtitleChanged, int fieldId) {
        boolean onSubtitleChanged;
        switch (fieldId) {
            default:
                onSubtitleChanged = false;
                break;
            case ViewTypes._all:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                onSubtitleChanged = true;
                break;
        }
        return onSubtitleChanged;
    }

    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared before any view work. A change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AgreementViewModel screenItem = this.item;
        CharSequence policyValue = null;
        CharSequence termsValue = null;
        // Mask 15 covers all four bits. Mask 13 means policy, item or full rebind, and mask 14
        // means terms, item or full rebind. For example, if only the terms LiveData changed, flags
        // are 2: 2 & 13 is 0, so the policy text is neither re-read nor re-set, while 2 & 14 is 2,
        // so footerText is refreshed.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                LiveData<CharSequence> titleValue = null;
                if (screenItem != null) {
                    titleValue = screenItem.getPolicyText();
                }
                // Points local field 0 at the current item's policy LiveData, replacing any
                // earlier source. When there is no item, null is passed and titleText is set to
                // null below.
                updateLiveDataRegistration(0, titleValue);
                if (titleValue != null) {
                    policyValue = titleValue.getValue();
                }
            }
            if ((dirtyFlags & 14L) != 0) {
                LiveData<CharSequence> termsData = null;
                if (screenItem != null) {
                    termsData = screenItem.getTermsText();
                }
                // Local field 1 tracks the terms LiveData the same way, and this index must match
                // case 1 in onFieldChange.
                updateLiveDataRegistration(1, termsData);
                if (termsData != null) {
                    termsValue = termsData.getValue();
                }
            }
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, policyValue);
        }
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, termsValue);
        }
    }

    /**
     * Returns true while any bit is set, including straight after construction.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces all pending bits with bit 3. Because bit 3 lies in both mask 13 and mask 14, the
     * next pass refreshes both texts.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Routes observer callbacks by the registration slot used in executeBindings: slot 0 is policy
     * text and slot 1 is terms text. Any other slot returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
                break;
            case 1:
                result = onSubtitleChanged((MutableLiveData<CharSequence>)object, fieldId);
                break;
            case 0:
                result = onTitleChanged((MutableLiveData<CharSequence>)object, fieldId);
                break;
        }
        return result;
    }

    @Override
    public void setItem(@Nullable final AgreementViewModel textChanged) {
       this.item = textChanged;
       synchronized (this) {
         // Setting bit 2 makes the next pass re-register and re-read both LiveData sources from
         // the new item.
         dirtyFlags |= 4L;
       }
       notifyPropertyChanged(ViewTypes.item);
       super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object setValue) {
        // Only the item variable is accepted. Any other id returns false, telling the caller the
        // value was not applied.
        boolean handled = true;
        if (ViewTypes.item == variableId) {
          setItem((AgreementViewModel)setValue);
        } else {
          handled = false;
        }
        return handled;
    }

    private ContentDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 2 provides slots 0 and 1 for LiveData registration. The order of
        // these casts decides which superclass field receives each view.
        super(_bindingComponent, _root, 2,
            (ConstraintLayout)bindings[7],
            (ConstraintLayout)bindings[5],
            (TextView)bindings[2],
            (LottieAnimationView)bindings[8],
            (Button)bindings[6],
            (TextView)bindings[9],
            (TextView)bindings[1],
            (TextView)bindings[4],
            (NestedScrollView)bindings[3]);
        // Starts with all bits set; invalidateAll below replaces this with bit 3.
        this.dirtyFlags = -1L;
        // These views were located by binding tags, and the tags are cleared once the views are
        // mapped.
        this.titleText.setTag(null);
        this.rootLayout2 = (ConstraintLayout)bindings[0];
        this.rootLayout2.setTag(null);
        this.footerText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
}
