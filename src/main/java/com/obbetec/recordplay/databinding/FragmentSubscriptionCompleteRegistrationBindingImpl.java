/*
 * Keeps the thirteen text fields of a registration form in two-way sync with thirteen
 * MutableLiveData<String> properties of SubscriptionCompleteRegistrationFragmentViewModel. From
 * model to view, setViewModel, invalidateAll and the onChange handlers set bits in mDirtyFlags,
 * and a scheduled executeBindings pass reads the matching LiveData values and writes them into the
 * EditTexts. From view to model, one InverseBindingListener per field is attached as a text
 * watcher and pushes edited text back with setValue, which in turn re-enters the model-to-view
 * path. mDirtyFlags is the shared state; every access to it is guarded by synchronized(this), and
 * executeBindings takes a snapshot of it and clears it. The constructor must map and untag the
 * views before invalidateAll schedules the first pass, because only that first pass attaches the
 * text watchers.
 */
package com.obbetec.recordplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obbetec.recordplay.R;
import com.obbetec.recordplay.specifics.subscriptionFlow.completeRegistration.SubscriptionCompleteRegistrationFragmentViewModel;

/**
 * Binds the concrete views and the view model held by the base binding class; this subclass
 * supplies the view lookup table, the dirty-flag bookkeeping and the bind pass.
 */
public class FragmentSubscriptionCompleteRegistrationBindingImpl extends FragmentSubscriptionCompleteRegistrationBinding  {

    /**
     * Null because the layout pulls in no other binding layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views that have an id but no bound
     * expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 14 to 24 come from this table, and mapBindings uses it to place views found by id.
        // Slot 0 is the root and slots 1 to 13 are the bound edit texts, which have their tags
        // cleared in the constructor once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionCompleteRegistrationContainer, 14);
        sViewsWithIds.put(R.id.linearLayout9, 15);
        sViewsWithIds.put(R.id.imageView10, 16);
        sViewsWithIds.put(R.id.linearLayout6, 17);
        sViewsWithIds.put(R.id.linearLayout7, 18);
        sViewsWithIds.put(R.id.linearLayout8, 19);
        sViewsWithIds.put(R.id.linearLayout12, 20);
        sViewsWithIds.put(R.id.finishBtn, 21);
        sViewsWithIds.put(R.id.leftBtn, 22);
        sViewsWithIds.put(R.id.subscriptionCompleteRegistrationLoadingCl, 23);
        sViewsWithIds.put(R.id.progressBar3, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener subscriptionCompleteRegistrationAdditionalAddressEdtandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher after the user edits the field. It copies the current text
        // into the view model so that the view model holds what is on screen.
        @Override
        public void onChange() {
            // push the edited text back into viewModel.address
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationAdditionalAddressEdt);
            // mViewModel is read at call time rather than captured, so the listener follows any
            // later setViewModel call. With no view model, or a null LiveData, the edit is dropped
            // and nothing else happens.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // getAddress is observed in slot 3 (flag 0x8), so this LiveData also feeds the
                // additional-address field back in executeBindings.
                MutableLiveData<String> viewModelAddress = viewModel.getAddress();
                if (viewModelAddress != null) {
                    // setValue notifies the slot 3 observer, which sets flag 0x8 and schedules a
                    // rebind. That pass writes the same text back, and
                    // TextViewBindingAdapter.setText returns early when the text is unchanged,
                    // which is what keeps the round trip from looping or moving the cursor.
                    viewModelAddress.setValue(textString);
                }
            }
        }
    };
    /**
     * Same round trip as the address listener, for the area code field; its LiveData sits in slot
     * 11 and sets flag 0x800.
     */
    private InverseBindingListener subscriptionCompleteRegistrationAreaCodeEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.areaCode
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationAreaCodeEdt);
            // Reading mViewModel here means edits made before any view model is set are not stored
            // anywhere.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAreaCode = viewModel.getAreaCode();
                if (viewModelAreaCode != null) {
                    // LiveData.setValue has to run on the main thread; the text watcher fires
                    // there because it is driven by user input on the EditText.
                    viewModelAreaCode.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes birthday text back; the LiveData is observed in slot 0, so setValue raises flag 0x1
     * and a rebind of this one field.
     */
    private InverseBindingListener subscriptionCompleteRegistrationBirthdayEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.birthday
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationBirthdayEdt);
            // Reads mViewModel at call time, so the edit goes to whichever view model is set when
            // the text changes.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBirthday = viewModel.getBirthday();
                if (viewModelBirthday != null) {
                    viewModelBirthday.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes cellphone text back; observed in slot 10 with flag 0x400.
     */
    private InverseBindingListener subscriptionCompleteRegistrationCellphoneEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.cellphone
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationCellphoneEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCellphone = viewModel.getCellphone();
                if (viewModelCellphone != null) {
                    viewModelCellphone.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes city text back; observed in slot 9 with flag 0x200.
     */
    private InverseBindingListener subscriptionCompleteRegistrationCityEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.city
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationCityEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCity = viewModel.getCity();
                if (viewModelCity != null) {
                    viewModelCity.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes country text back; observed in slot 7 with flag 0x80.
     */
    private InverseBindingListener subscriptionCompleteRegistrationCountryEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.country
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationCountryEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCountry = viewModel.getCountry();
                if (viewModelCountry != null) {
                    viewModelCountry.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes district text back; observed in slot 2 with flag 0x4.
     */
    private InverseBindingListener subscriptionCompleteRegistrationDistrictEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.district
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationDistrictEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDistrict = viewModel.getDistrict();
                if (viewModelDistrict != null) {
                    viewModelDistrict.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes document text back; observed in slot 6 with flag 0x40.
     */
    private InverseBindingListener subscriptionCompleteRegistrationDocumentEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.document
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationDocumentEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDocument = viewModel.getDocument();
                if (viewModelDocument != null) {
                    viewModelDocument.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes name text back; observed in slot 12 with flag 0x1000.
     */
    private InverseBindingListener subscriptionCompleteRegistrationNameEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.name
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationNameEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes number text back; observed in slot 5 with flag 0x20.
     */
    private InverseBindingListener subscriptionCompleteRegistrationNumberEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.number
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationNumberEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNumber = viewModel.getNumber();
                if (viewModelNumber != null) {
                    viewModelNumber.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes postal code text back; observed in slot 4 with flag 0x10.
     */
    private InverseBindingListener subscriptionCompleteRegistrationPostalCodeEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.postalCode
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationPostalCodeEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPostalCode = viewModel.getPostalCode();
                if (viewModelPostalCode != null) {
                    viewModelPostalCode.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes state text back; observed in slot 1 with flag 0x2.
     */
    private InverseBindingListener subscriptionCompleteRegistrationStateEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.state
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationStateEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    viewModelState.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes street text back; observed in slot 8 with flag 0x100.
     */
    private InverseBindingListener subscriptionCompleteRegistrationStreetEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.street
            String textString = TextViewBindingAdapter.getTextString(subscriptionCompleteRegistrationStreetEdt);
            // Reads mViewModel at call time; with no view model set, the edit is dropped.
            SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelStreet = viewModel.getStreet();
                if (viewModelStreet != null) {
                    viewModelStreet.setValue(textString);
                }
            }
        }
    };

    /**
     * Entry point for inflation: collects the views under root into an array and passes it on to
     * the private constructor.
     */
    public FragmentSubscriptionCompleteRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 25 slots, numbered 0 to 24; that count has to cover the highest slot in
        // sViewsWithIds (24), or mapBindings has nowhere to put that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array built by mapBindings and hands each slot to the base class.
     */
    private FragmentSubscriptionCompleteRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData observer slots, matching localFieldId 0 to 12 in
        // onFieldChange. The casts that follow must stay in the base constructor's parameter
        // order, and a slot holding a different view type fails here with a ClassCastException.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        // The root ConstraintLayout sits in slot 0 and is kept here rather than in the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate the bound views, so the views carry no mapping
        // tags once bound.
        this.mboundView0.setTag(null);
        this.subscriptionCompleteRegistrationAdditionalAddressEdt.setTag(null);
        this.subscriptionCompleteRegistrationAreaCodeEdt.setTag(null);
        this.subscriptionCompleteRegistrationBirthdayEdt.setTag(null);
        this.subscriptionCompleteRegistrationCellphoneEdt.setTag(null);
        this.subscriptionCompleteRegistrationCityEdt.setTag(null);
        this.subscriptionCompleteRegistrationCountryEdt.setTag(null);
        this.subscriptionCompleteRegistrationDistrictEdt.setTag(null);
        this.subscriptionCompleteRegistrationDocumentEdt.setTag(null);
        this.subscriptionCompleteRegistrationNameEdt.setTag(null);
        this.subscriptionCompleteRegistrationNumberEdt.setTag(null);
        this.subscriptionCompleteRegistrationPostalCodeEdt.setTag(null);
        this.subscriptionCompleteRegistrationStateEdt.setTag(null);
        this.subscriptionCompleteRegistrationStreetEdt.setTag(null);
        // Links the root view to this binding, so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Schedules the first bind, which fills every field and attaches the text watchers; it has
        // to come after all the views are assigned above.
        invalidateAll();
    }

    /**
     * Marks the whole form for a full rebind and schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and only bit 0x4000 is needed. Every per-field
                // mask (0x6001 through 0x7000) includes 0x4000, so each LiveData is re-read and
                // re-registered; for example 0x4000 & 0x6001 = 0x4000, which is non-zero, so
                // birthday is bound. The watcher block at 0x4000 runs too.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports whether a bind pass is still owed; any set bit counts, and this binding has no child
     * bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that holds this object only as a ViewDataBinding. It returns
     * false, and changes nothing, for any id other than the one assigned to viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is viewModel
        if (1 == variableId) {
            // The cast throws ClassCastException if the caller passes something that is not this
            // view model type under id 1.
            setViewModel((com.obbetec.recordplay.specifics.subscriptionFlow.completeRegistration.SubscriptionCompleteRegistrationFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and requests a rebind of all thirteen fields against it.
     */
    public void setViewModel(@Nullable com.obbetec.recordplay.specifics.subscriptionFlow.completeRegistration.SubscriptionCompleteRegistrationFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every per-field mask, so all thirteen LiveData are fetched again
            // from the new object and re-registered. It is not part of 0x4000, so the text
            // watchers are not attached a second time.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies anything observing variable id 1 on this binding that it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change to the handler for its observer slot; the slot numbers are the ones
     * passed to updateLiveDataRegistration in executeBindings. Returning true marks the binding
     * dirty, and an unknown slot returns false so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDistrict((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPostalCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDocument((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStreet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCellphone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAreaCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the birthday bit 0x1 when the observed LiveData reports a value change, which LiveData
     * observers report with fieldId 0; any other fieldId is ignored.
     */
    private boolean onChangeViewModelBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * State field uses bit 0x2 under the same rule.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * District field uses bit 0x4.
     */
    private boolean onChangeViewModelDistrict(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Address value uses bit 0x8 and is shown in the additional-address EditText.
     */
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Postal code uses bit 0x10.
     */
    private boolean onChangeViewModelPostalCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Number uses bit 0x20.
     */
    private boolean onChangeViewModelNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Document uses bit 0x40.
     */
    private boolean onChangeViewModelDocument(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Country uses bit 0x80.
     */
    private boolean onChangeViewModelCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Street uses bit 0x100.
     */
    private boolean onChangeViewModelStreet(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * City uses bit 0x200.
     */
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Cellphone uses bit 0x400.
     */
    private boolean onChangeViewModelCellphone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCellphone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Area code uses bit 0x800.
     */
    private boolean onChangeViewModelAreaCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Name uses bit 0x1000; together, the thirteen handlers cover bits 0 to 12.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass. It reads each dirty LiveData from the view model, re-registers its
     * observer, and writes values into only those fields whose masks intersect the snapshot.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and mDirtyFlags is cleared under the lock. A change that arrives
        // while views are being updated therefore sets a fresh bit for the next pass instead of
        // being wiped out by a reset at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBirthdayGetValue = null;
        java.lang.String viewModelStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;
        java.lang.String viewModelDistrictGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthday = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistrict = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelPostalCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostalCode = null;
        java.lang.String viewModelNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber = null;
        java.lang.String viewModelDocumentGetValue = null;
        // The view model is read once here, so one pass uses a single view model even if
        // setViewModel runs concurrently.
        com.obbetec.recordplay.specifics.subscriptionFlow.completeRegistration.SubscriptionCompleteRegistrationFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelCountryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocument = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountry = null;
        java.lang.String viewModelStreetGetValue = null;
        java.lang.String viewModelCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStreet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        java.lang.String viewModelCellphoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCellphone = null;
        java.lang.String viewModelAreaCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAreaCode = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

        // 0x7fff covers bits 0 to 14, which is every flag this class defines.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 combines the birthday bit, the view-model bit 0x2000 and the initial bit
            // 0x4000. Any one of them makes the birthday LiveData be fetched and its value read.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.getBirthday();
                    }
                    // This runs even when the LiveData is null, so a previous observer in slot 0
                    // is dropped when the view model goes away. When it is not null, later changes
                    // are routed to onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelBirthday);


                    // With no view model the value stays null, and the field is then bound to null
                    // text.
                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.getValue()
                        viewModelBirthdayGetValue = viewModelBirthday.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Slot 1 must match case 1 in onFieldChange; mixing up the numbers would light
                    // the wrong dirty bit.
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.district
                        viewModelDistrict = viewModel.getDistrict();
                    }
                    // Slot 2 pairs with the district handler and bit 0x4.
                    updateLiveDataRegistration(2, viewModelDistrict);


                    if (viewModelDistrict != null) {
                        // read viewModel.district.getValue()
                        viewModelDistrictGetValue = viewModelDistrict.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    // Slot 3 pairs with the address handler and bit 0x8.
                    updateLiveDataRegistration(3, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.postalCode
                        viewModelPostalCode = viewModel.getPostalCode();
                    }
                    // Slot 4 pairs with bit 0x10.
                    updateLiveDataRegistration(4, viewModelPostalCode);


                    if (viewModelPostalCode != null) {
                        // read viewModel.postalCode.getValue()
                        viewModelPostalCodeGetValue = viewModelPostalCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.getNumber();
                    }
                    // Slot 5 pairs with bit 0x20.
                    updateLiveDataRegistration(5, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read viewModel.number.getValue()
                        viewModelNumberGetValue = viewModelNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.document
                        viewModelDocument = viewModel.getDocument();
                    }
                    // Slot 6 pairs with bit 0x40.
                    updateLiveDataRegistration(6, viewModelDocument);


                    if (viewModelDocument != null) {
                        // read viewModel.document.getValue()
                        viewModelDocumentGetValue = viewModelDocument.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.getCountry();
                    }
                    // Slot 7 pairs with bit 0x80.
                    updateLiveDataRegistration(7, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.getValue()
                        viewModelCountryGetValue = viewModelCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.getStreet();
                    }
                    // Slot 8 pairs with bit 0x100.
                    updateLiveDataRegistration(8, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.street.getValue()
                        viewModelStreetGetValue = viewModelStreet.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    // Slot 9 pairs with bit 0x200.
                    updateLiveDataRegistration(9, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.getValue()
                        viewModelCityGetValue = viewModelCity.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cellphone
                        viewModelCellphone = viewModel.getCellphone();
                    }
                    // Slot 10 pairs with bit 0x400.
                    updateLiveDataRegistration(10, viewModelCellphone);


                    if (viewModelCellphone != null) {
                        // read viewModel.cellphone.getValue()
                        viewModelCellphoneGetValue = viewModelCellphone.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areaCode
                        viewModelAreaCode = viewModel.getAreaCode();
                    }
                    // Slot 11 pairs with bit 0x800.
                    updateLiveDataRegistration(11, viewModelAreaCode);


                    if (viewModelAreaCode != null) {
                        // read viewModel.areaCode.getValue()
                        viewModelAreaCodeGetValue = viewModelAreaCode.getValue();
                    }
            }
            // 0x7000 is 0x1000 | 0x2000 | 0x4000, so name uses the same three-bit pattern as the
            // other fields.
            if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Slot 12 is the last of the 13 observer slots declared in the constructor.
                    updateLiveDataRegistration(12, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // Writes the address value into the additional-address field. A field whose bits are clear
        // keeps its current text, which avoids disturbing fields the user is typing in.
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationAdditionalAddressEdt, viewModelAddressGetValue);
        }
        // Only bit 0x4000 reaches this block, and only invalidateAll sets that bit; the
        // constructor calls it, so the watchers are attached on the first pass. Each watcher
        // carries only the inverse listener, and the before, on and after callbacks are null.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationAdditionalAddressEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationAdditionalAddressEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationAreaCodeEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationAreaCodeEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationBirthdayEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationBirthdayEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationCellphoneEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationCellphoneEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationCityEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationCityEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationCountryEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationCountryEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationDistrictEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationDistrictEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationDocumentEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationDocumentEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationNameEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationNameEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationNumberEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationNumberEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationPostalCodeEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationPostalCodeEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationStateEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationStateEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subscriptionCompleteRegistrationStreetEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)subscriptionCompleteRegistrationStreetEdtandroidTextAttrChanged);
        }
        // Each remaining block applies one field's value when its own bit, 0x2000 or 0x4000 is
        // set. For example, a snapshot of 0x800 updates only the area code.
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationAreaCodeEdt, viewModelAreaCodeGetValue);
        }
        // Birthday text is applied under mask 0x6001, the same mask used to read it above.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationBirthdayEdt, viewModelBirthdayGetValue);
        }
        // Cellphone text is applied under mask 0x6400.
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationCellphoneEdt, viewModelCellphoneGetValue);
        }
        // City text is applied under mask 0x6200.
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationCityEdt, viewModelCityGetValue);
        }
        // Country text is applied under mask 0x6080.
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationCountryEdt, viewModelCountryGetValue);
        }
        // District text is applied under mask 0x6004.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationDistrictEdt, viewModelDistrictGetValue);
        }
        // Document text is applied under mask 0x6040.
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationDocumentEdt, viewModelDocumentGetValue);
        }
        // Name text is applied under mask 0x7000.
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationNameEdt, viewModelNameGetValue);
        }
        // Number text is applied under mask 0x6020.
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationNumberEdt, viewModelNumberGetValue);
        }
        // Postal code text is applied under mask 0x6010.
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationPostalCodeEdt, viewModelPostalCodeGetValue);
        }
        // State text is applied under mask 0x6002.
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationStateEdt, viewModelStateGetValue);
        }
        // Street text is applied under mask 0x6100; this is the last of the thirteen per-field
        // writes.
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionCompleteRegistrationStreetEdt, viewModelStreetGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.birthday
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.district
        flag 3 (0x8L): viewModel.address
        flag 4 (0x10L): viewModel.postalCode
        flag 5 (0x20L): viewModel.number
        flag 6 (0x40L): viewModel.document
        flag 7 (0x80L): viewModel.country
        flag 8 (0x100L): viewModel.street
        flag 9 (0x200L): viewModel.city
        flag 10 (0x400L): viewModel.cellphone
        flag 11 (0x800L): viewModel.areaCode
        flag 12 (0x1000L): viewModel.name
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
