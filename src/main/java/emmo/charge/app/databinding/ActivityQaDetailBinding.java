/*
 * Holds typed references to the ThemeBgView root of the activity_qa_detail layout and six views
 * under it: an ImageView, a LinearLayout and four TextViews. inflate expands the layout and calls
 * bind. bind must find all six children or it throws. The private constructor then stores them as
 * final fields.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * @noinspection ALL
 */
public final class ActivityQaDetailBinding implements ViewBinding {
    /**
     * The root is a ThemeBgView, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final ThemeBgView rootView;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvCnAnswer;

    @NonNull
    public final TextView tvCnQuestion;

    @NonNull
    public final TextView tvEnAnswer;

    @NonNull
    public final TextView tvEnQuestion;

    private ActivityQaDetailBinding(@NonNull ThemeBgView rootView, @NonNull ImageView imvBack,
            @NonNull LinearLayout llRoot, @NonNull TextView tvCnAnswer, @NonNull TextView tvCnQuestion,
            @NonNull TextView tvEnAnswer, @NonNull TextView tvEnQuestion) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.llRoot = llRoot;
        this.tvCnAnswer = tvCnAnswer;
        this.tvCnQuestion = tvCnQuestion;
        this.tvEnAnswer = tvEnAnswer;
        this.tvEnQuestion = tvEnQuestion;
    }

    @Override
    @NonNull
    public ThemeBgView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root. When attachToParent is true, the root is added on
        // the next lines, which needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_qa_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQaDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before every lookup, so a break leaves it naming the view that was not found.
        // Example: with tv_en_answer absent, the four lookups before it succeed and the message
        // names tv_en_answer.
        missingId: {
            id = R.id.imv_back;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.tv_cn_answer;
            TextView tvCnAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvCnAnswer == null) {
                break missingId;
            }

            id = R.id.tv_cn_question;
            TextView tvCnQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvCnQuestion == null) {
                break missingId;
            }

            id = R.id.tv_en_answer;
            TextView tvEnAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvEnAnswer == null) {
                break missingId;
            }

            id = R.id.tv_en_question;
            TextView tvEnQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvEnQuestion == null) {
                break missingId;
            }

            // Fails with ClassCastException if the passed root is not a ThemeBgView, even when all
            // six views exist.
            return new ActivityQaDetailBinding((ThemeBgView) rootView, imvBack, llRoot, tvCnAnswer, tvCnQuestion,
                    tvEnAnswer, tvEnQuestion);
        }
        // Reached only through a break. It converts the numeric ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
