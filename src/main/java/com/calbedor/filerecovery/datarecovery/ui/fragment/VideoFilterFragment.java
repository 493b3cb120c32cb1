/*
 * Bottom sheet for choosing video filter settings: a size value, which of four formats (MP4, 3GP,
 * AVI, MOV) to show, and an optional date range, which it then broadcasts on the default EventBus.
 * The constructor or newInstance seeds eight fields. onCreate overwrites them from a saved Bundle,
 * onSaveInstanceState writes the same keys back, and initView paints the images, colors and date
 * labels from them. Each click method runs its work when the button's ripple animation completes:
 * it toggles a flag and its image, or opens a date picker that writes fromDate or toDate. Apply
 * posts a FilterFileEvent and Reset posts a ResetFilterFileEvent, and both then dismiss the sheet.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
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
import com.calbedor.filerecovery.datarecovery.databinding.FragmentVideoFilterBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class VideoFilterFragment extends BottomSheetDialogFragment {

    private FragmentVideoFilterBinding binding;
    /**
     * Uses the same pattern as the from/to labels, so the date buttons can parse the label text
     * back into a date; parsing uses the device's default time zone.
     */
    private final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Shown as digits in edCompareValue; Apply replaces it with the parsed entry, or 0 when the
     * entry is blank or not a whole number.
     */
    private long fileSize;
    /**
     * Format flags: true means the format is selected and shows the "on" image; each toggle
     * handler flips one of them.
     */
    private boolean isDisplayMP4;
    private boolean isDisplay3GP;
    private boolean isDisplayAVI;
    private boolean isDisplayMOV;
    /**
     * Controls whether the from/to buttons are enabled; it is only forwarded in the events, and no
     * filtering happens here.
     */
    private boolean filterDate;
    /**
     * fromDate and toDate are epoch milliseconds; the labels show them as yyyy/MM/dd, and Apply
     * widens them to whole days.
     */
    private long fromDate;
    private long toDate;

    /**
     * Required so the framework can recreate the fragment; in that case the fields start at
     * 0/false until onCreate restores them from the Bundle.
     */
    public VideoFilterFragment() {
    }

    /**
     * Values are kept only in fields, not in fragment arguments, so surviving recreation depends
     * on onSaveInstanceState and onCreate.
     */
    public static VideoFilterFragment newInstance(long defaultFileSize, boolean isDisplayMP4, boolean isDisplay3GP,
                                                  boolean isDisplayAVI, boolean isDisplayMOV, boolean filterDate, long fromDate, long toDate) {
        return new VideoFilterFragment(defaultFileSize,
                isDisplayMP4,
                isDisplay3GP,
                isDisplayAVI,
                isDisplayMOV,
                filterDate,
                fromDate,
                toDate);
    }

    public VideoFilterFragment(long defaultFileSize, boolean isDisplayMP4, boolean isDisplay3GP,
                                boolean isDisplayAVI, boolean isDisplayMOV, boolean filterDate, long fromDate, long toDate) {
        this.fileSize = defaultFileSize;
        this.isDisplayMP4 = isDisplayMP4;
        this.isDisplay3GP = isDisplay3GP;
        this.isDisplayAVI = isDisplayAVI;
        this.isDisplayMOV = isDisplayMOV;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it is called in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, 2131886311);
        // Each getter falls back to the current field, so a missing key keeps the constructor
        // value.
        if (savedInstanceState != null) {
            fileSize = savedInstanceState.getLong("fileSize", fileSize);
            isDisplayMP4 = savedInstanceState.getBoolean("isDisplayMP4", isDisplayMP4);
            isDisplay3GP = savedInstanceState.getBoolean("isDisplay3GP", isDisplay3GP);
            isDisplayAVI = savedInstanceState.getBoolean("isDisplayAVI", isDisplayAVI);
            isDisplayMOV = savedInstanceState.getBoolean("isDisplayMOV", isDisplayMOV);
            filterDate = savedInstanceState.getBoolean("filterDate", filterDate);
            fromDate = savedInstanceState.getLong("fromDate", fromDate);
            toDate = savedInstanceState.getLong("toDate", toDate);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys must match the ones read in onCreate, or restored values fall back silently.
        super.onSaveInstanceState(outState);
        outState.putLong("fileSize", fileSize);
        outState.putBoolean("isDisplayMP4", isDisplayMP4);
        outState.putBoolean("isDisplay3GP", isDisplay3GP);
        outState.putBoolean("isDisplayAVI", isDisplayAVI);
        outState.putBoolean("isDisplayMOV", isDisplayMOV);
        outState.putBoolean("filterDate", filterDate);
        outState.putLong("fromDate", fromDate);
        outState.putLong("toDate", toDate);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the dialog attaches the returned
        // root itself.
        binding = FragmentVideoFilterBinding.inflate(inflater, container, false);
        // Binds through the generated VideoFilterFragment_ViewBinding, which routes clicks on the
        // ten buttons to the @OnClick methods below.
        ButterKnife.bind(this, binding.getRoot());
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        // Plain digits, e.g. a fileSize of 10 shows "10", which Apply can parse back.
        binding.edCompareValue.setText(String.valueOf(fileSize));
        // One drawable marks a selected format and the other an unselected one; the toggle
        // handlers use the same pair, so changes must stay in step.
        if (isDisplayMP4) binding.ivFilterMP4.setImageResource(2131165408);
        else binding.ivFilterMP4.setImageResource(2131165481);
        if (isDisplay3GP) binding.ivFilter3GP.setImageResource(2131165408);
        else binding.ivFilter3GP.setImageResource(2131165481);
        if (isDisplayAVI) binding.ivFilterAVI.setImageResource(2131165408);
        else binding.ivFilterAVI.setImageResource(2131165481);
        if (isDisplayMOV) binding.ivFilterMOV.setImageResource(2131165408);
        else binding.ivFilterMOV.setImageResource(2131165481);
        // The date section is either styled with one color and enabled, or with another color and
        // disabled; btnFilterDateClicked repeats both branches and must match them.
        if (filterDate) {
            binding.ivFilterDate.setImageResource(2131165408);
            binding.tvFilterDate.setTextColor(getResources().getColor(2131034145));
            binding.tvLabelFrom.setTextColor(getResources().getColor(2131034145));
            binding.tvFilterFrom.setTextColor(getResources().getColor(2131034145));
            binding.tvLabelTo.setTextColor(getResources().getColor(2131034145));
            binding.tvFilterTo.setTextColor(getResources().getColor(2131034145));
            binding.btnFilterFrom.setEnabled(true);
            binding.btnFilterTo.setEnabled(true);
        }
        else {
            binding.ivFilterDate.setImageResource(2131165482);
            binding.tvFilterDate.setTextColor(getResources().getColor(2131034184));
            binding.tvLabelFrom.setTextColor(getResources().getColor(2131034184));
            binding.tvFilterFrom.setTextColor(getResources().getColor(2131034184));
            binding.tvLabelTo.setTextColor(getResources().getColor(2131034184));
            binding.tvFilterTo.setTextColor(getResources().getColor(2131034184));
            binding.btnFilterFrom.setEnabled(false);
            binding.btnFilterTo.setEnabled(false);
        }
        // Formatted with the same pattern formatDate parses, so btnFilterFromClicked and
        // btnFilterToClicked can start the picker on the shown day.
        binding.tvFilterFrom.setText(UiHelper.formatDate(new Date(fromDate), "yyyy/MM/dd"));
        binding.tvFilterTo.setText(UiHelper.formatDate(new Date(toDate), "yyyy/MM/dd"));
    }

    private void initData() {

    }

    /**
     * Each click only installs a ripple-complete listener, so dismiss runs after the ripple
     * animation finishes, not at the moment of the tap.
     */
    @OnClick
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                dismiss();
            }
        });
    }

    @OnClick
    public void btnFilter3GPClicked() {
        binding.btnFilter3GP.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The image is chosen from the old value before flipping, so the shown image
                // matches the new state; e.g. true shows the "off" image, then the flag becomes
                // false.
                if (isDisplay3GP) binding.ivFilter3GP.setImageResource(2131165481);
                else binding.ivFilter3GP.setImageResource(2131165408);
                isDisplay3GP = !isDisplay3GP;
            }
        });
    }

    @OnClick
    public void btnFilterAVIClicked() {
        binding.btnFilterAVI.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayAVI) binding.ivFilterAVI.setImageResource(2131165481);
                else binding.ivFilterAVI.setImageResource(2131165408);
                isDisplayAVI = !isDisplayAVI;
            }
        });
    }

    @OnClick
    public void btnFilterClicked() {
        binding.btnFilter.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("video_page", "screen", "btn_apply");

                // Starts at 0 so blank input, or input Long.parseLong rejects such as "abc" or
                // "12.5", leaves 0; " 25 " is trimmed and gives 25.
                fileSize = 0;
                if (!TextUtils.isEmpty(Objects.requireNonNull(binding.edCompareValue.getText()).toString().trim())) {
                    try {
                        fileSize = Long.parseLong(binding.edCompareValue.getText().toString().trim());
                    }
                    catch (Exception e) {
                        fileSize = 0;
                    }
                }

                // Widen the range to cover the whole first and last day
                Calendar c = Calendar.getInstance();
                c.setTime(new Date(fromDate));
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                fromDate = c.getTimeInMillis();
                c = Calendar.getInstance();
                c.setTime(new Date(toDate));
                // A picked To date holds that day's midnight; setting 23:59:59.999 makes files
                // from anywhere in that day fall inside the range.
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                c.set(Calendar.MILLISECOND, 999);
                toDate = c.getTimeInMillis();

                // Carries all eight values; subscribers do the actual filtering.
                EventBus.getDefault().post(new FilterFileEvent(fileSize, isDisplayMP4, isDisplay3GP, isDisplayAVI, isDisplayMOV, filterDate, fromDate, toDate));
                dismiss();
            }
        });
    }

    @OnClick
    public void btnFilterDateClicked() {
        binding.btnFilterDate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The branch follows the old value, so it paints the state after the flip: true
                // switches the section to disabled, and false switches it to enabled.
                if (filterDate) {
                    binding.ivFilterDate.setImageResource(2131165482);
                    binding.tvFilterDate.setTextColor(getResources().getColor(2131034184));
                    binding.tvLabelFrom.setTextColor(getResources().getColor(2131034184));
                    binding.tvFilterFrom.setTextColor(getResources().getColor(2131034184));
                    binding.tvLabelTo.setTextColor(getResources().getColor(2131034184));
                    binding.tvFilterTo.setTextColor(getResources().getColor(2131034184));
                    binding.btnFilterFrom.setEnabled(false);
                    binding.btnFilterTo.setEnabled(false);
                }
                else {
                    binding.ivFilterDate.setImageResource(2131165408);
                    binding.tvFilterDate.setTextColor(getResources().getColor(2131034145));
                    binding.tvLabelFrom.setTextColor(getResources().getColor(2131034145));
                    binding.tvFilterFrom.setTextColor(getResources().getColor(2131034145));
                    binding.tvLabelTo.setTextColor(getResources().getColor(2131034145));
                    binding.tvFilterTo.setTextColor(getResources().getColor(2131034145));
                    binding.btnFilterFrom.setEnabled(true);
                    binding.btnFilterTo.setEnabled(true);
                }
                filterDate = !filterDate
                ;
            }
        });
    }

    @OnClick
    public void btnFilterFromClicked() {
        binding.btnFilterFrom.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Starts at now, so if the label fails to parse, the exception is printed and the
                // picker opens on today.
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(Objects.requireNonNull(formatDate.parse(binding.tvFilterFrom.getText().toString())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DatePickerDialog datePicker = new DatePickerDialog(getContext(), 2131886317, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Pads to two digits so strDate matches yyyy/MM/dd: dayOfMonth 5 gives
                        // "05", and the picker's zero-based month 2 becomes 3, which gives "03".
                        String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                        month += 1;
                        String mm = (month < 10) ? "0" + month : "" + month;
                        String strDate = year + "/" + mm + "/" + day;
                        try {
                            // Parsing gives local midnight of the picked day; the label changes
                            // only if the parse succeeds, so label and field stay in agreement.
                            fromDate = Objects.requireNonNull(formatDate.parse(strDate)).getTime();
                            binding.tvFilterFrom.setText(strDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // The max date is the current moment, so days after today cannot be picked.
                Calendar max = Calendar.getInstance();
                max.setTime(new Date());
                datePicker.getDatePicker().setMaxDate(max.getTimeInMillis());
                datePicker.show();
            }
        });
    }

    @OnClick
    public void btnFilterMOVClicked() {
        binding.btnFilterMOV.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayMOV) binding.ivFilterMOV.setImageResource(2131165481);
                else binding.ivFilterMOV.setImageResource(2131165408);
                isDisplayMOV = !isDisplayMOV;
            }
        });
    }

    @OnClick
    public void btnFilterMP4Clicked() {
        binding.btnFilterMP4.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayMP4) binding.ivFilterMP4.setImageResource(2131165481);
                else binding.ivFilterMP4.setImageResource(2131165408);
                isDisplayMP4 = !isDisplayMP4;
            }
        });
    }

    @OnClick
    public void btnFilterToClicked() {
        binding.btnFilterTo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Same flow as the From picker, but it reads and writes tvFilterTo and toDate.
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(Objects.requireNonNull(formatDate.parse(binding.tvFilterTo.getText().toString())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DatePickerDialog datePicker = new DatePickerDialog(getContext(), 2131886317, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                        month += 1;
                        String mm = (month < 10) ? "0" + month : "" + month;
                        String strDate = year + "/" + mm + "/" + day;
                        try {
                            // Stores midnight of the picked day; Apply later extends it to the end
                            // of that day.
                            toDate = Objects.requireNonNull(formatDate.parse(strDate)).getTime();
                            binding.tvFilterTo.setText(strDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                Calendar max = Calendar.getInstance();
                max.setTime(new Date());
                datePicker.getDatePicker().setMaxDate(max.getTimeInMillis());
                datePicker.show();
            }
        });
    }

    @OnClick
    public void btnResetClicked() {
        binding.btnReset.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("video_page", "screen", "btn_reset");

                // Reset values: size 10, all four formats on, date filter off. The views are not
                // repainted because the sheet is dismissed right after.
                fileSize = 10;
                isDisplayMP4 = true;
                isDisplay3GP = true;
                isDisplayMOV = true;
                isDisplayAVI = true;
                filterDate = false;
                // Default range: from the start of the day a week ago to the end of today
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                // Calendar.add rolls across month and year boundaries, so on the 3rd of a month
                // the start lands in the previous month.
                c.add(Calendar.DAY_OF_MONTH, -7);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                fromDate = c.getTimeInMillis();
                c = Calendar.getInstance();
                c.setTime(new Date());
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                c.set(Calendar.MILLISECOND, 999);
                toDate = c.getTimeInMillis();
                // A separate event type from Apply lets subscribers tell a reset apart from a
                // normal filter.
                EventBus.getDefault().post(new ResetFilterFileEvent(fileSize, isDisplayMP4, isDisplay3GP, isDisplayAVI, isDisplayMOV, filterDate, fromDate, toDate));
                dismiss();
            }
        });
    }
}
