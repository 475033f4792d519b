/*
 * Concrete binding for layout_other_part. mapBindings walks the inflated tree into an array
 * indexed by the slot numbers in sViewsWithIds, and the constructor passes those slots to the
 * abstract parent. No variables are stored and no fields are observed, so setVariable,
 * onFieldChange and executeBindings do no view work. A single dirty bit, set by invalidateAll and
 * cleared by executeBindings, is the only state it keeps.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutOtherPartBindingImpl extends LayoutOtherPartBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to the array slot that mapBindings fills with the view
        // carrying that ID; slots start at 1 because slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297203, 1);
        sViewsWithIds.put(2131297760, 2);
        sViewsWithIds.put(2131297232, 3);
        sViewsWithIds.put(2131296609, 4);
        sViewsWithIds.put(2131296468, 5);
        sViewsWithIds.put(2131296469, 6);
        sViewsWithIds.put(2131296464, 7);
        sViewsWithIds.put(2131296465, 8);
        sViewsWithIds.put(2131296463, 9);
        sViewsWithIds.put(2131296866, 10);
        sViewsWithIds.put(com.renvoria.live.R.id.scrollLayout, 11);
        sViewsWithIds.put(com.renvoria.live.R.id.nameLayout, 12);
        sViewsWithIds.put(com.renvoria.live.R.id.nameText, 13);
        sViewsWithIds.put(com.renvoria.live.R.id.nameCountText, 14);
        sViewsWithIds.put(com.renvoria.live.R.id.birthdayText, 15);
        sViewsWithIds.put(com.renvoria.live.R.id.constellationText, 16);
        sViewsWithIds.put(com.renvoria.live.R.id.bioLayout, 17);
        sViewsWithIds.put(com.renvoria.live.R.id.bioText, 18);
        sViewsWithIds.put(com.renvoria.live.R.id.emptyClickView, 19);
    }

    public LayoutOtherPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus the 19 ID entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public LayoutOtherPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, matching the empty onFieldChange; slots follow the parent's
        // parameter order, so slot 0, the root, lands in linearLayout as the tenth view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.renvoria.live.ui.widget.flowlayout.TagFlowLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.renvoria.live.ui.widget.flowlayout.TagFlowLayout) bindings[10]
            , (android.view.View) bindings[19]
            );
        // Clears the tag the mapping step read on the root view.
        this.linearLayout.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Runs last so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; this overwrites the all-ones starting value of the field
                // during construction.
                dirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under, so a flag
        // set on another thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing them, so no rebind ever reads them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields the switch is empty, so every change notification returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bit; views keep whatever state code set on them directly.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
