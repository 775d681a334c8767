/*
 * Handles two buttons of BindCardDialog, chosen by action. A nonzero action removes one character
 * from the ID field, while 0 validates the trimmed name and ID and passes them to the dialog's
 * onConfirm callback. Each validation error shows a short toast and stops at the first rule that
 * fails.
 */
package app.dialog;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.ralnevan.miuzhenppbcf.databinding.DialogBindCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BindCardClickListener implements View.OnClickListener {
    public final int action;
    public final BindCardDialog dialog;

    public BindCardClickListener(BindCardDialog bindCardDialog, int action) {
        this.action = action;
        this.dialog = bindCardDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.action != 0) {
            // Deletes the last character of the ID number field
            BindCardDialog bindCardDialog = this.dialog;
            Intrinsics.checkNotNullParameter(bindCardDialog, "this$0");
            DialogBindCardBinding binding = bindCardDialog.binding;
            if (binding != null) {
                Editable text = binding.edId.getText();
                // An empty or null field is left alone, so repeated presses never delete past the
                // start.
                if (text != null && text.length() > 0) {
                    text.delete(text.length() - 1, text.length());
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Action 0 is confirm. The name rules are checked in order: non-empty, at most 5
            // characters, matching namePattern; after that the ID only needs to be non-empty.
            BindCardDialog confirmDialog = this.dialog;
            Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
            DialogBindCardBinding nameBinding = confirmDialog.binding;
            if (nameBinding != null) {
                // Trimming first means "  张三 " counts as 2 characters and passes the length check,
                // while a name of only spaces counts as empty.
                String name = StringsKt.trim(nameBinding.edName.getText().toString()).toString();
                DialogBindCardBinding idBinding = confirmDialog.binding;
                if (idBinding != null) {
                    String idNumber = StringsKt.trim(idBinding.edId.getText().toString()).toString();
                    if (name.length() == 0) {
                        Toast.makeText(confirmDialog.requireContext(), "请输入姓名", 0).show();
                    } else if (name.length() > 5) {
                        Toast.makeText(confirmDialog.requireContext(), "姓名不能超过5个字", 0).show();
                    } else if (!BindCardDialog.namePattern.matches(name)) {
                        Toast.makeText(confirmDialog.requireContext(), "姓名必须为纯中文", 0).show();
                    } else if (idNumber.length() == 0) {
                        Toast.makeText(confirmDialog.requireContext(), "请输入身份证号", 0).show();
                    } else {
                        // If onConfirm is null the click does nothing; in either case the dialog
                        // is not dismissed here.
                        Function2<String, String, Unit> onConfirm = confirmDialog.onConfirm;
                        if (onConfirm != null) {
                            onConfirm.invoke(name, idNumber);
                            return;
                        }
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
