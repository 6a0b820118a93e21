/*
 * Hosts one bottom-sheet wheel picker at a time, either a date/time picker or a single-column
 * options picker, inside a full-width dialog anchored to the bottom of the screen. A
 * showTimerPicker or showOptionsPicker call stores the request in a helper and shows the fragment.
 * Later, onStart asks that helper to build the picker into the FrameLayout made in onCreateView,
 * because that container does not exist until the view is created. When the picker is dismissed,
 * the fragment dismisses itself, and the fragment's dismiss overrides then call the registered
 * OnDismissListener.
 */
package com.welderel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.welderel.R
import com.contrarywind.view.WheelView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PickerDialogFragment : DialogFragment() {
    /**
     * Container that the picker library draws into through setDecorView; it is assigned only in
     * onCreateView, so the create methods must not run before the view exists.
     */
    private lateinit var mParent: FrameLayout
    /**
     * Pending picker requests; clearAllPicker runs before each new request, so at most one of
     * these two is non-null when onStart builds the picker.
     */
    private var mTimePickerHelper: TimePickerHelper? = null
    private var mOptionsPickerHelper: OptionsPickerHelper<*>? = null
    private var mOnDismissListener: OnDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hideKeyboard(activity)
    }

    private fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        // The focused view's window token is needed to close the soft keyboard; without a focused
        // view there is nothing to hide.
        val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        if ((activity.currentFocus != null) && (activity.currentFocus!!.windowToken != null)) {
            imm!!.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        activity.onWindowFocusChanged(true)
    }

    /**
     * A plain FrameLayout is enough because its whole content is supplied by the picker library in
     * the create methods.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mParent = FrameLayout(requireContext())
        return mParent
    }

    /**
     * Runs on every start of the fragment, so the picker is rebuilt each time; the create methods
     * clear mParent first so pickers do not stack up.
     */
    override fun onStart() {
        super.onStart()
        mTimePickerHelper?.show()
        mOptionsPickerHelper?.show()
    }

    /**
     * Both dismiss paths report to the external listener with an empty string, after the fragment
     * has been dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        mOnDismissListener?.onDismiss("")
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        mOnDismissListener?.onDismiss("")
    }

    fun setOnDismissListener(l: OnDismissListener) {
        mOnDismissListener = l
    }

    /**
     * These shorter overloads only fill the missing arguments with null and forward to the full
     * seven-argument version.
     */
    fun showTimerPicker(manager: FragmentManager, title: String?, dataType: DateType, listener: OnTimeSelectListener) {
        showTimerPicker(manager, title, dataType, null, null, listener, null)
    }

    fun showTimerPicker(manager: FragmentManager, dataType: DateType, listener: OnTimeSelectListener) {
        showTimerPicker(manager, null, dataType, null, null, listener, null)
    }

    fun showTimerPicker(
        manager: FragmentManager,
        title: String?,
        dataType: DateType,
        startDate: Date?,
        listener: OnTimeSelectListener
    ) {
        showTimerPicker(manager, title, dataType, startDate, null, listener, null)
    }

    fun showTimerPicker(
        manager: FragmentManager,
        title: String?,
        dataType: DateType,
        startDate: Date?,
        endDate: Date?,
        listener: OnTimeSelectListener
    ) {
        showTimerPicker(manager, title, dataType, startDate, endDate, listener, null)
    }

    fun showTimerPicker(
        manager: FragmentManager,
        title: String? = "",
        dataType: DateType,
        startDate: Date? = null,
        endDate: Date? = null,
        listener: OnTimeSelectListener,
        defaultDate: Date? = null
    ) {
        // Drops any earlier options request, so onStart shows only this time picker.
        clearAllPicker()
        // The DateType's boolean flags choose which wheels appear and which date fields survive in
        // the result; a null title becomes an empty string.
        mTimePickerHelper = TimePickerHelper(title?:"", dataType.types, startDate, endDate, listener, defaultDate)
        show(manager, "")
    }

    /**
     * Holds the arguments until onStart, when mParent exists and createTimerPicker can run.
     */
    inner class TimePickerHelper(
        private val title: String,
        private val types: BooleanArray,
        private val startDate: Date?,
        private val endDate: Date?,
        private val listener: OnTimeSelectListener?,
        private val default: Date? = null
    ) {
        fun show() {
            createTimerPicker(title, types, startDate, endDate, listener, default)
        }
    }

    fun <T> showOptionsPicker(
        manager: FragmentManager,
        title: String?,
        data: List<T>,
        callback: (Int)->Unit
    ) {
        showOptionsPicker(manager, title, data, callback, null)
    }

    fun <T> showOptionsPicker(
        manager: FragmentManager,
        data: List<T>,
        callback: (Int)->Unit
    ) {
        showOptionsPicker(manager, null, data, callback, null)
    }
    /**
     * The caller's callback receives only the first-column index; the second and third indices and
     * the view from the library listener are ignored.
     */
    fun <T> showOptionsPicker(
        manager: FragmentManager,
        title: String? = "",
        data: List<T>,
        callback: (Int)->Unit,
        default: T?= null
    ) {
        clearAllPicker()
        mOptionsPickerHelper = OptionsPickerHelper(title?:"", data, { options1, option2, options3, v ->
            callback(options1)
        }, default)
        show(manager, "")
    }

    /**
     * Defers createOptionsPicker to onStart in the same way TimePickerHelper defers the time
     * picker.
     */
    inner class OptionsPickerHelper<T>(
        private val title: String,
        private val data: List<T>,
        private val listener: OnOptionsSelectListener?,
        private val default: T? = null
    ) {
        fun show() {
            createOptionsPicker(title, data, listener, default)
        }

    }

    private fun clearAllPicker() {
        mTimePickerHelper = null
        mOptionsPickerHelper = null
    }

    private fun <T> createOptionsPicker(
        title: String?,
        data: List<T>,
        listener: OnOptionsSelectListener?,
        default: T?
    ) {
        // Clears the picker built by an earlier onStart so only one is attached.
        mParent.removeAllViews()

        // Compares string forms: for data ["A","B","C"] and default "B", the index is 1; for
        // default "Z", indexOfFirst gives -1, takeIf rejects it, and the position falls back to 0.
        val initialPosition = when {
            default != null -> data.indexOfFirst {
                "$it" == default.toString()
            }.takeIf { it >= 0 } ?: 0
            else -> 0
        }

        val dialog = OptionsPickerBuilder(requireContext(), listener)
            .setTitleText(title)
            .setTitleBgColor(Color.WHITE)
            .setTextColorCenter(Color.parseColor("#1E293B"))
            .setCancelColor(Color.parseColor("#1E293B"))
            .setSubmitColor(Color.parseColor("#002FA7"))
            .isDialog(false)
            .setOutSideCancelable(false)
            .setDecorView(mParent)
            .build<T>()

        dialog.setPicker(data)
        dialog.setSelectOptions(initialPosition)
        // Closing the picker also closes the hosting dialog fragment, which in turn notifies
        // mOnDismissListener.
        dialog.setOnDismissListener { dismiss() }
        dialog.show(false)
    }

    private fun createTimerPicker(
        title: String?,
        types: BooleanArray,
        startDate: Date?,
        endDate: Date?,
        listener: OnTimeSelectListener?,
        default: Date? = null
    ) {
        mParent.removeAllViews()

        // A null calendar is passed to setRangDate for any missing bound.
        var startC: Calendar? = null
        var endC: Calendar? = null
        if (null != startDate) {
            startC = Calendar.getInstance()
            startC.time = startDate
        }
        if (null != endDate) {
            endC = Calendar.getInstance()
            endC.time = endDate
        }

        val dialog = TimePickerBuilder(requireContext()) { date, v ->
            var format = ""
            // Builds the format from the enabled flags in order: with flags
            // true,true,true,false,false,false it is "yyyyMMdd". Formatting and reparsing then
            // drops the hour, minute and second, so the result is midnight of the picked day.
            val formatList = listOf("yyyy", "MM", "dd", "HH", "mm", "ss")
            types.forEachIndexed { index, enabled ->
                if (enabled) {
                    format += formatList[index]
                }
            }
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            // If the library passes a null date, the current time is used instead.
            val resultDate = sdf.parse(sdf.format(date?: Date()))
            // The dialog is dismissed before the caller's listener runs.
            dismiss()
            listener?.onTimeSelect(resultDate, v)
        }
            .setTitleText(title)
            .setTitleBgColor(Color.WHITE)
            .setTextColorCenter(Color.parseColor("#1E293B"))
            .setCancelColor(Color.parseColor("#1E293B"))
            .setSubmitColor(Color.parseColor("#002FA7"))
            .isDialog(false)
            .setOutSideCancelable(false)
            .setRangDate(startC, endC)
            .setDecorView(mParent)
            .setType(types)
            .build()

        // 通过反射替换秒选择器的 TIME_NUM
        try {
            // Sets the private TIME_NUM field through reflection on the seconds wheel only; if
            // that wheel is absent from the layout, nothing is changed.
            val wv_sec = dialog.findViewById<WheelView>(R.id.second)
            if (wv_sec != null) {
                val time_num = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
                val field = WheelView::class.java.getDeclaredField("TIME_NUM")
                field.isAccessible = true
                field[wv_sec] = time_num
            }
        } catch (e: Exception) {
            // Any reflection failure is only printed, and the picker still shows with the
            // library's own labels.
            e.printStackTrace()
        }

        // 设置默认日期
        if (null != default) {
            // Without a default date, the selection is left as the library's builder set it.
            val calendar = Calendar.getInstance()
            calendar.time = default
            dialog.setDate(calendar)
        }

        dialog.setOnDismissListener { dismiss() }
        dialog.show(false)
    }

    /**
     * Creates a title-less dialog with a transparent background that fills the screen width, wraps
     * its height and sits at the bottom; tapping outside does not close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature is requested here, before the fragment's view is set as the dialog
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window

        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val params: WindowManager.LayoutParams = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

}
