/*
 * Wraps the dialog_female_gender_guide layout, keeping direct references to its root
 * ConstraintLayout and nine child views so callers need no repeated findViewById lookups. Callers
 * normally start with inflate, which inflates the layout, can add it to a parent, and hands the
 * new tree to bind. bind can also be used on a view that is already inflated. bind looks up every
 * child by id in a fixed order and either returns a complete, unmodifiable binding or throws, so
 * an instance never holds a missing view.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogFemaleGenderGuideBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns, so this is the view to give to a
     * dialog or add to a container.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundedImageView ivCenterAvatar;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RoundedImageView ivEndAvatar;
    @NonNull
    public final RoundedImageView ivStartAvatar;
    @NonNull
    public final RoundedImageView ivTopCover;
    @NonNull
    public final ImageView ivTopFlag;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views it is given without checking them; bind is the path that confirms each one
     * exists before calling this.
     */
    public DialogFemaleGenderGuideBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivCenterAvatar, @NonNull ImageView ivClose, @NonNull RoundedImageView ivEndAvatar, @NonNull RoundedImageView ivStartAvatar, @NonNull RoundedImageView ivTopCover, @NonNull ImageView ivTopFlag, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCenterAvatar = ivCenterAvatar;
        this.ivClose = ivClose;
        this.ivEndAvatar = ivEndAvatar;
        this.ivStartAvatar = ivStartAvatar;
        this.ivTopCover = ivTopCover;
        this.ivTopFlag = ivTopFlag;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogFemaleGenderGuideBinding bind(@NonNull View rootView) {
        // Holds the field name of the first child that could not be found, so the exception can
        // report it.
        String missingId;
        // Lookups run in a fixed order and stop at the first null. For example, if
        // iv_center_avatar is found but iv_close is absent, no later id is searched and the error
        // names ivClose.
        RoundedImageView ivCenterAvatar = (RoundedImageView) rootView.findViewById(R.id.iv_center_avatar);
        if (ivCenterAvatar != null) {
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose != null) {
                RoundedImageView ivEndAvatar = (RoundedImageView) rootView.findViewById(R.id.iv_end_avatar);
                if (ivEndAvatar != null) {
                    RoundedImageView ivStartAvatar = (RoundedImageView) rootView.findViewById(R.id.iv_start_avatar);
                    if (ivStartAvatar != null) {
                        RoundedImageView ivTopCover = (RoundedImageView) rootView.findViewById(R.id.iv_top_cover);
                        if (ivTopCover != null) {
                            ImageView ivTopFlag = (ImageView) rootView.findViewById(R.id.iv_top_flag);
                            if (ivTopFlag != null) {
                                TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
                                if (tvConfirm != null) {
                                    TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
                                    if (tvContent != null) {
                                        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                                        if (tvTitle != null) {
                                            // Only after every id is found is the root cast to
                                            // ConstraintLayout; a root of any other type fails
                                            // here with a ClassCastException rather than the
                                            // missing-view error.
                                            return new DialogFemaleGenderGuideBinding((ConstraintLayout) rootView, ivCenterAvatar, ivClose, ivEndAvatar, ivStartAvatar, ivTopCover, ivTopFlag, tvConfirm, tvContent, tvTitle);
                                        }
                                        missingId = "tvTitle";
                                    } else {
                                        missingId = "tvContent";
                                    }
                                } else {
                                    missingId = "tvConfirm";
                                }
                            } else {
                                missingId = "ivTopFlag";
                            }
                        } else {
                            missingId = "ivTopCover";
                        }
                    } else {
                        missingId = "ivStartAvatar";
                    }
                } else {
                    missingId = "ivEndAvatar";
                }
            } else {
                missingId = "ivClose";
            }
        } else {
            missingId = "ivCenterAvatar";
        }
        // The message joins a fixed prefix to the field name, for example "Missing required view
        // with ID: tvTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogFemaleGenderGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached for the caller to place.
        return DialogFemaleGenderGuideBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFemaleGenderGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params that
        // suit parent without adding the view yet.
        View root = inflater.inflate(R.layout.dialog_female_gender_guide, parent, false);
        // The view is attached by hand after inflation; when attachToParent is true, parent must
        // be non-null for addView to work.
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogFemaleGenderGuideBinding.bind(root);
    }
}
