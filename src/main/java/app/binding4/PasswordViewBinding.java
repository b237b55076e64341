package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.android.seller.R;

import living.design.widget.textfield.TextField;

/**
 * Binding of password_view: the new-password field with its rules list under it. The forms read the one field
 * under two names (passwordField; passwordValidationInputLayout on the reset pages), so both name that field:
 * what a page types into is what the rules read.
 */
public final class PasswordViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextField passwordField;
    public final RecyclerView rulesList;
    public final TextField passwordValidationInputLayout;

    private PasswordViewBinding(LinearLayout rootView, TextField passwordField, RecyclerView rulesList) {
        this.rootView = rootView;
        this.passwordField = passwordField;
        this.rulesList = rulesList;
        this.passwordValidationInputLayout = passwordField;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PasswordViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PasswordViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PasswordViewBinding bind(View rootView) {
        return new PasswordViewBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.password_field), rootView.findViewById(R.id.rules_list));
    }
}
