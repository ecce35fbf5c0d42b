/*
 * Expands a bottom sheet fragment's dialog fully as soon as the dialog is shown.
 */
package app.course

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetShowListener(val fragment: BottomSheetDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Uses the fragment's dialog and ignores the callback argument; the cast fails if that
        // dialog is not a BottomSheetDialog.
        val bottomSheetDialog: BottomSheetDialog = fragment.dialog as BottomSheetDialog
        bottomSheetDialog.behavior.state = (BottomSheetBehavior.STATE_EXPANDED)
    }

}
