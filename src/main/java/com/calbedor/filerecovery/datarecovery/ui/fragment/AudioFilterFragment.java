/*
 * Bottom-sheet dialog that edits an audio file filter made of four format flags, an optional date
 * range and a size value, all held in fields rather than in the views. The fields come in through
 * newInstance, survive re-creation through onSaveInstanceState and onCreate, and initView paints
 * them into the views once onCreateView has inflated the binding. Each button handler only
 * registers a ripple-complete listener, and that listener does the work: toggling a flag and its
 * image, picking a date, or closing. Apply and reset both stretch the range to whole days, post an
 * EventBus event carrying every field, and dismiss the sheet.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AdEventLogger;
import common.FilterFileEvent;
import common.ResetFilterFileEvent;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.databinding.FragmentAudioFilterBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AudioFilterFragment extends BottomSheetDialogFragment {

    /**
     * Created in onCreateView; initView and every ripple listener reach the views through it, so
     * none of them may run before inflation.
     */
    private FragmentAudioFilterBinding binding;

    /**
     * Format flags: true makes initView and the toggle listeners show one of two drawables, false
     * the other; they go into the posted events unchanged.
     */
    private boolean isDisplayMP3;
    private boolean isDisplayWAV;
    private boolean isDisplayM4A;
    private boolean isDisplayAAC;
    /**
     * Whether the date range is active; it also decides whether the from/to buttons are enabled
     * and which of two colors the date labels use.
     */
    private boolean filterDate;
    /**
     * Parses both the text shown in the from/to views and the strings built in the picker
     * callbacks, so both must keep the yyyy/MM/dd shape; it uses the default locale and time zone.
     */
    private final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Size typed in the compare field; apply sets it to 0 when the text is empty or not a whole
     * number, and reset sets it to 10.
     */
    private long fileSize;
    /**
     * Range bounds in epoch milliseconds; apply moves fromDate to midnight and toDate to the last
     * millisecond of their days before posting.
     */
    private long fromDate;
    private long toDate;

    /**
     * The framework re-creates fragments through this constructor. After such a re-creation
     * onCreate restores the filter fields from the saved instance state.
     */
    public AudioFilterFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment needs the style before its dialog is built, which is why this call sits
        // in onCreate ahead of any view work.
        setStyle(STYLE_NORMAL, 2131886311);
        // A bundle exists only after re-creation; each read falls back to the field's current
        // value, which after the no-argument constructor is false or 0.
        if (savedInstanceState != null) {
            fileSize = savedInstanceState.getLong("fileSize", fileSize);
            isDisplayMP3 = savedInstanceState.getBoolean("isDisplayMP3", isDisplayMP3);
            isDisplayWAV = savedInstanceState.getBoolean("isDisplayWAV", isDisplayWAV);
            isDisplayM4A = savedInstanceState.getBoolean("isDisplayM4A", isDisplayM4A);
            isDisplayAAC = savedInstanceState.getBoolean("isDisplayAAC", isDisplayAAC);
            filterDate = savedInstanceState.getBoolean("filterDate", filterDate);
            fromDate = savedInstanceState.getLong("fromDate", fromDate);
            toDate = savedInstanceState.getLong("toDate", toDate);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones read in onCreate exactly, or a restored sheet silently
        // falls back to the defaults.
        super.onSaveInstanceState(outState);
        outState.putLong("fileSize", fileSize);
        outState.putBoolean("isDisplayMP3", isDisplayMP3);
        outState.putBoolean("isDisplayWAV", isDisplayWAV);
        outState.putBoolean("isDisplayM4A", isDisplayM4A);
        outState.putBoolean("isDisplayAAC", isDisplayAAC);
        outState.putBoolean("filterDate", filterDate);
        outState.putLong("fromDate", fromDate);
        outState.putLong("toDate", toDate);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAudioFilterBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // ButterKnife.bind runs AudioFilterFragment_ViewBinding, which attaches the debounced
        // click listeners that call the handler methods below.
        ButterKnife.bind(this, rootView);
        // initView has to follow inflation because it writes the field values into the bound
        // views.
        initView();
        initData();
        return rootView;
    }

    private void initData() {

    }

    private void initView() {

        // Shows the stored size as plain digits, for example 10 after a reset; apply parses this
        // text back.
        binding.edCompareValue.setText(String.valueOf(fileSize));

        // Each format image repeats the choice made in the matching toggle listener, so both
        // places must use the same two drawables.
        if (isDisplayMP3) {
            binding.ivFilterMP3.setImageResource(2131165408);
        } else {
            binding.ivFilterMP3.setImageResource(2131165481);
        }

        if (isDisplayWAV) {
            binding.ivFilterWAV.setImageResource(2131165408);
        } else {
            binding.ivFilterWAV.setImageResource(2131165481);
        }

        if (isDisplayM4A) {
            binding.ivFilterM4A.setImageResource(2131165408);
        } else {
            binding.ivFilterM4A.setImageResource(2131165481);
        }

        if (isDisplayAAC) {
            binding.ivFilterAAC.setImageResource(2131165408);
        } else {
            binding.ivFilterAAC.setImageResource(2131165481);
        }

        // Must mirror btnFilterDateClicked's listener: active gives one color and enabled from/to
        // buttons, inactive gives another color and disabled buttons, so the range cannot be
        // edited while it is off.
        if (filterDate) {
            binding.ivFilterDate.setImageResource(2131165408);

            binding.tvFilterDate.setTextColor(getResources().getColor(2131034145));
            binding.tvLabelFrom.setTextColor(getResources().getColor(2131034145));
            binding.tvFilterFrom.setTextColor(getResources().getColor(2131034145));

            binding.tvLabelTo.setTextColor(getResources().getColor(2131034145));
            binding.tvFilterTo.setTextColor(getResources().getColor(2131034145));

            binding.btnFilterFrom.setEnabled(true);
            binding.btnFilterTo.setEnabled(true);
        } else {
            binding.ivFilterDate.setImageResource(2131165482);

            binding.tvFilterDate.setTextColor(getResources().getColor(2131034184));
            binding.tvLabelFrom.setTextColor(getResources().getColor(2131034184));
            binding.tvFilterFrom.setTextColor(getResources().getColor(2131034184));

            binding.tvLabelTo.setTextColor(getResources().getColor(2131034184));
            binding.tvFilterTo.setTextColor(getResources().getColor(2131034184));

            binding.btnFilterFrom.setEnabled(false);
            binding.btnFilterTo.setEnabled(false);
        }

        // Both bounds are shown even when the date filter is off; the picker handlers later parse
        // this text back with formatDate, so the pattern has to match.
        binding.tvFilterFrom.setText(UiHelper.formatDate(new Date(fromDate), "yyyy/MM/dd"));
        binding.tvFilterTo.setText(UiHelper.formatDate(new Date(toDate), "yyyy/MM/dd"));
    }

    @OnClick
    public void btnCloseClicked() {
        // Registers the listener the ripple view calls when its animation completes, replacing any
        // earlier one; dismissal happens there, not in the click itself.
        binding.btnClose.setOnRippleCompleteListener(rippleView -> dismiss());
    }

    @OnClick
    public void btnFilterMP3Clicked() {
        // The image is chosen from the old value before the flag flips, so a true flag gets the
        // drawable initView uses for false and then becomes false.
        binding.btnFilterMP3.setOnRippleCompleteListener(rippleView -> {
            if (isDisplayMP3) {
                binding.ivFilterMP3.setImageResource(2131165481);
            } else {
                binding.ivFilterMP3.setImageResource(2131165408);
            }
            isDisplayMP3 = !isDisplayMP3;
        });
    }

    @OnClick
    public void btnFilterWAVClicked() {
        // Same toggle pattern as the MP3 handler, applied to the WAV flag and its image.
        binding.btnFilterWAV.setOnRippleCompleteListener(rippleView -> {
            if (isDisplayWAV) {
                binding.ivFilterWAV.setImageResource(2131165481);
            } else {
                binding.ivFilterWAV.setImageResource(2131165408);
            }
            isDisplayWAV = !isDisplayWAV;
        });
    }

    @OnClick
    public void btnFilterM4AClicked() {
        // Same toggle pattern, applied to the M4A flag and its image.
        binding.btnFilterM4A.setOnRippleCompleteListener(rippleView -> {
            if (isDisplayM4A) {
                binding.ivFilterM4A.setImageResource(2131165481);
            } else {
                binding.ivFilterM4A.setImageResource(2131165408);
            }
            isDisplayM4A = !isDisplayM4A;
        });
    }

    @OnClick
    public void btnFilterAACClicked() {
        // Same toggle pattern, applied to the AAC flag and its image.
        binding.btnFilterAAC.setOnRippleCompleteListener(rippleView -> {
            if (isDisplayAAC) {
                binding.ivFilterAAC.setImageResource(2131165481);
            } else {
                binding.ivFilterAAC.setImageResource(2131165408);
            }
            isDisplayAAC = !isDisplayAAC;
        });
    }

    @OnClick
    public void btnFilterDateClicked() {
        // Paints the date block for the state it is about to enter and then flips filterDate;
        // starting from true, it disables the from/to buttons and leaves filterDate false.
        binding.btnFilterDate.setOnRippleCompleteListener(rippleView -> {
            if (filterDate) {
                binding.ivFilterDate.setImageResource(2131165482);

                binding.tvFilterDate.setTextColor(getResources().getColor(2131034184));
                binding.tvLabelFrom.setTextColor(getResources().getColor(2131034184));
                binding.tvFilterFrom.setTextColor(getResources().getColor(2131034184));

                binding.tvLabelTo.setTextColor(getResources().getColor(2131034184));
                binding.tvFilterTo.setTextColor(getResources().getColor(2131034184));
                binding.btnFilterFrom.setEnabled(false);
                binding.btnFilterTo.setEnabled(false);

            } else {
                binding.ivFilterDate.setImageResource(2131165408);

                binding.tvFilterDate.setTextColor(getResources().getColor(2131034145));
                binding.tvLabelFrom.setTextColor(getResources().getColor(2131034145));
                binding.tvFilterFrom.setTextColor(getResources().getColor(2131034145));

                binding.tvLabelTo.setTextColor(getResources().getColor(2131034145));
                binding.tvFilterTo.setTextColor(getResources().getColor(2131034145));
                binding.btnFilterFrom.setEnabled(true);
                binding.btnFilterTo.setEnabled(true);
            }
            filterDate = !filterDate;
        });
    }

    @OnClick
    public void btnFilterFromClicked() {
        binding.btnFilterFrom.setOnRippleCompleteListener(rippleView -> {
            // Seeds the picker with the date currently shown; if the text cannot be parsed, the
            // exception is printed and the calendar keeps the current time.
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(
                        Objects.requireNonNull(formatDate.parse(binding.tvFilterFrom.getText().toString())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The callback receives a zero-based month, hence the +1: day 5 of month index 2
            // becomes Y/03/05 with zero padding, and parsing it back makes fromDate that day's
            // local midnight.
            DatePickerDialog dpd = new DatePickerDialog(getContext(), 2131886317,
                    (datePicker, year, month, dayOfMonth) -> {
                        String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                        month += 1;
                        String yearMonth = month < 10 ? "0" + month : "" + month;
                        String filterDate = year + "/" + yearMonth + "/" + day;
                        try {
                            fromDate = Objects.requireNonNull(formatDate.parse(filterDate)).getTime();
                            binding.tvFilterFrom.setText(filterDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            // Caps the picker at the current moment, so no day after today can be chosen.
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            dpd.getDatePicker().setMaxDate(cal.getTimeInMillis());
            dpd.show();
        });
    }

    @OnClick
    public void btnFilterToClicked() {
        // Mirrors the from-date handler but writes toDate and tvFilterTo; toDate is likewise
        // stored as that day's midnight until apply moves it to the end of the day.
        binding.btnFilterTo.setOnRippleCompleteListener(rippleView -> {
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(
                        Objects.requireNonNull(formatDate.parse(binding.tvFilterTo.getText().toString())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            DatePickerDialog dpd = new DatePickerDialog(getContext(), 2131886317,
                    (datePicker, year, month, dayOfMonth) -> {
                        String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                        month += 1;
                        String yearMonth = month < 10 ? "0" + month : "" + month;
                        String filterDate = year + "/" + yearMonth + "/" + day;
                        try {
                            toDate = Objects.requireNonNull(formatDate.parse(filterDate)).getTime();
                            binding.tvFilterTo.setText(filterDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            dpd.getDatePicker().setMaxDate(cal.getTimeInMillis());
            dpd.show();
        });
    }

    @OnClick
    public void btnFilterClicked() {
        binding.btnFilter.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("audio_page ", "screen", "btn_apply");
            // Starting from 0 means an empty field, a value such as 12.5, or a number beyond the
            // long range all post a size of 0; input of "  25 " is trimmed and gives 25.
            fileSize = 0L;
            if (!TextUtils.isEmpty(Objects.requireNonNull(binding.edCompareValue.getText()).toString().trim())) {
                try {
                    fileSize = Long.parseLong(binding.edCompareValue.getText().toString().trim());
                } catch (Exception e) {
                    fileSize = 0L;
                }
            }

            // Widens the range to whole days, with fromDate at 00:00:00.000 and toDate below at
            // 23:59:59.999, so both end days are fully covered; this runs even when filterDate is
            // false.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(fromDate));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            fromDate = calendar.getTimeInMillis();

            calendar = Calendar.getInstance();
            calendar.setTime(new Date(toDate));
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            toDate = calendar.getTimeInMillis();
            // The event carries every field whether it changed or not, and the sheet closes right
            // after, so the normalized values are never shown in it.
            EventBus.getDefault().post(new FilterFileEvent(isDisplayMP3, isDisplayWAV, isDisplayM4A, isDisplayAAC, filterDate, fromDate, toDate, fileSize));
            dismiss();
        });
    }

    @OnClick
    public void btnResetClicked() {
        binding.btnReset.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("audio_page ", "screen", "btn_reset");
            // Fixed defaults: size 10, every format shown, date filter off, and a range from
            // midnight seven days ago to the last millisecond of today.
            fileSize = 10L;
            isDisplayMP3 = true;
            isDisplayWAV = true;
            isDisplayAAC = true;
            isDisplayM4A = true;
            filterDate = false;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar.add rolls the month and year as needed, so a reset early in a month starts
            // in the previous month.
            calendar.add(Calendar.DATE, -7);

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            fromDate = calendar.getTimeInMillis();

            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            toDate = calendar.getTimeInMillis();

            // A separate event type lets receivers tell a reset from an apply; the views are not
            // repainted because the sheet is dismissed right after.
            EventBus.getDefault().post(new ResetFilterFileEvent(isDisplayMP3, isDisplayWAV, isDisplayM4A, isDisplayAAC, filterDate, fromDate, toDate, fileSize));
            dismiss();
        });
    }

    /**
     * Sets the fields that initView will show; because the framework re-creates with the
     * no-argument constructor, these values last only through onSaveInstanceState.
     */
    public AudioFilterFragment(long fileSize, boolean isDisplayMP3, boolean isDisplayWAV, boolean isDisplayM4A, boolean isDisplayAAC, boolean filterDate, long fromDate, long toDate) {
        this.fileSize = fileSize;
        this.isDisplayMP3 = isDisplayMP3;
        this.isDisplayWAV = isDisplayWAV;
        this.isDisplayM4A = isDisplayM4A;
        this.isDisplayAAC = isDisplayAAC;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Forwards every argument unchanged; note that fileSize comes first here but last in the event
     * constructors.
     */
    public static AudioFilterFragment newInstance(long fileSize, boolean isDisplayMP3, boolean isDisplayWAV, boolean isDisplayM4A, boolean isDisplayAAC, boolean filterDate, long fromDate, long toDate) {
        return new AudioFilterFragment(fileSize, isDisplayMP3, isDisplayWAV, isDisplayM4A, isDisplayAAC, filterDate, fromDate, toDate);
    }

}
