/*
 * Shows a bottom-sheet photo filter where the user turns six image types on or off, enters a size
 * value and can switch on a From/To date range, then posts the result over the default EventBus.
 * The filter state lives in the fields. It is seeded by the constructor or newInstance, restored
 * in onCreate and written in onSaveInstanceState under matching keys. onCreateView inflates the
 * layout, wires the click methods and paints that state through initView, so the fields and the
 * icons start in step. Each click handler arms a ripple-complete action that flips a field and its
 * image together. Apply posts a FilterFileEvent and reset posts a ResetFilterFileEvent, and both
 * then dismiss the sheet.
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

import common.FilterFileEvent;
import common.ResetFilterFileEvent;
import util.AdEventLogger;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.databinding.FragmentPhotoFilterBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PhotoFilterFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView, and initView and every ripple action reach their views through it, so
     * none of them may run before the view has been inflated.
     */
    private FragmentPhotoFilterBinding binding;

    // Data Input
    private boolean isDisplayJPG;
    /**
     * For each type flag, true means the type is included, and its row shows the same image
     * initView and the toggle handlers use for the on state.
     */
    private boolean isDisplayJPEG;
    private boolean isDisplayPNG;
    private boolean isDisplayBMG;
    private boolean isDisplayGIF;
    private boolean isDisplayTIF;
    /**
     * Size value shown in edCompareValue and read back from it on apply; it falls back to 0 when
     * the box is empty or does not parse as a long.
     */
    private long fileSize = 0;
    /**
     * When false, the From/To rows are drawn in the second colour and their buttons are disabled,
     * but fromDate and toDate are still kept and posted.
     */
    private boolean filterDate;
    /**
     * Epoch milliseconds. initView formats whatever is held here, so a value left at 0 displays as
     * the epoch day in the local zone.
     */
    private long fromDate = 0;
    private long toDate = 0;

    /**
     * Parser for the yyyy/MM/dd text in tvFilterFrom and tvFilterTo. A date-only pattern parses to
     * midnight in the default time zone, so the picked dates are stored as local midnight.
     */
    private final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Used when the framework recreates the fragment; the filter values then come only from the
     * saved Bundle read in onCreate.
     */
    public PhotoFilterFragment() {
    }

    /**
     * Copies the caller's filter state straight into the fields. Nothing goes into the fragment
     * arguments, so these values survive recreation only through onSaveInstanceState.
     */
    public PhotoFilterFragment(long fileSize, boolean isDisplayJPG, boolean isDisplayJPEG, boolean isDisplayPNG, boolean isDisplayBMG, boolean isDisplayGIF, boolean isDisplayTIF, boolean filterDate, long fromDate, long toDate) {
        this.fileSize = fileSize;
        this.isDisplayJPG = isDisplayJPG;
        this.isDisplayJPEG = isDisplayJPEG;
        this.isDisplayPNG = isDisplayPNG;
        this.isDisplayBMG = isDisplayBMG;
        this.isDisplayGIF = isDisplayGIF;
        this.isDisplayTIF = isDisplayTIF;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    private void initData() {

    }

    /**
     * Copies every field onto the freshly inflated views. It needs binding to be set and runs
     * after onCreate, so restored values are the ones shown.
     */
    private void initView() {
        // Example: a fileSize of 10 shows "10" in the size box.
        binding.edCompareValue.setText(String.valueOf(fileSize));

        // Each type row gets one image when its flag is true and another when it is false. These
        // are the same two images that the matching click handler swaps between.
        if (isDisplayJPG)
            binding.ivFilterJPG.setImageResource(2131165408);
        else
            binding.ivFilterJPG.setImageResource(2131165481);

        if (isDisplayJPEG)
            binding.ivFilterJPEG.setImageResource(2131165408);
        else
            binding.ivFilterJPEG.setImageResource(2131165481);

        if (isDisplayPNG)
            binding.ivFilterPNG.setImageResource(2131165408);
        else
            binding.ivFilterPNG.setImageResource(2131165481);

        if (isDisplayBMG)
            binding.ivFilterBMG.setImageResource(2131165408);
        else
            binding.ivFilterBMG.setImageResource(2131165481);

        if (isDisplayGIF)
            binding.ivFilterGIF.setImageResource(2131165408);
        else
            binding.ivFilterGIF.setImageResource(2131165481);

        if (isDisplayTIF)
            binding.ivFilterTIF.setImageResource(2131165408);
        else
            binding.ivFilterTIF.setImageResource(2131165481);

        // Mirrors btnFilterDateClicked. On, it shows the date image and one colour and enables
        // From/To. Off, it uses a different image from the type rows' off image, switches to a
        // second colour and disables both buttons.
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

        // Both labels use the same yyyy/MM/dd pattern that the From/To handlers later parse back
        // with formatDate, so the two patterns must stay identical.
        binding.tvFilterFrom.setText(UiHelper.formatDate(new Date(fromDate), "yyyy/MM/dd"));
        binding.tvFilterTo.setText(UiHelper.formatDate(new Date(toDate), "yyyy/MM/dd"));
    }

    /**
     * Argument order is size, the six type flags, the date switch, then from and to, exactly as
     * the constructor takes them.
     */
    public static PhotoFilterFragment newInstance(long fileSize, boolean isDisplayJPG, boolean isDisplayJPEG, boolean isDisplayPNG, boolean isDisplayBMG, boolean isDisplayGIF, boolean isDisplayTIF, boolean filterDate, long fromDate, long toDate) {
        return new PhotoFilterFragment(fileSize, isDisplayJPG, isDisplayJPEG, isDisplayPNG, isDisplayBMG, isDisplayGIF, isDisplayTIF, filterDate, fromDate, toDate);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, 2131886311);
        // Saved values take precedence. Each lookup defaults to the current field, so a missing
        // key keeps whatever the constructor set.
        if (savedInstanceState != null) {
            fileSize = savedInstanceState.getLong("fileSize", fileSize);
            isDisplayJPG = savedInstanceState.getBoolean("isDisplayJPG", isDisplayJPG);
            isDisplayJPEG = savedInstanceState.getBoolean("isDisplayJPEG", isDisplayJPEG);
            isDisplayPNG = savedInstanceState.getBoolean("isDisplayPNG", isDisplayPNG);
            isDisplayBMG = savedInstanceState.getBoolean("isDisplayBMG", isDisplayBMG);
            isDisplayGIF = savedInstanceState.getBoolean("isDisplayGIF", isDisplayGIF);
            isDisplayTIF = savedInstanceState.getBoolean("isDisplayTIF", isDisplayTIF);
            filterDate = savedInstanceState.getBoolean("filterDate", filterDate);
            fromDate = savedInstanceState.getLong("fromDate", fromDate);
            toDate = savedInstanceState.getLong("toDate", toDate);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Key names must match those read in onCreate, or the restored value silently falls back
        // to the field default.
        super.onSaveInstanceState(outState);
        outState.putLong("fileSize", fileSize);
        outState.putBoolean("isDisplayJPG", isDisplayJPG);
        outState.putBoolean("isDisplayJPEG", isDisplayJPEG);
        outState.putBoolean("isDisplayPNG", isDisplayPNG);
        outState.putBoolean("isDisplayBMG", isDisplayBMG);
        outState.putBoolean("isDisplayGIF", isDisplayGIF);
        outState.putBoolean("isDisplayTIF", isDisplayTIF);
        outState.putBoolean("filterDate", filterDate);
        outState.putLong("fromDate", fromDate);
        outState.putLong("toDate", toDate);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = FragmentPhotoFilterBinding.inflate(inflater, container, false);
        // Uses PhotoFilterFragment_ViewBinding to hook each @OnClick method to its view in this
        // layout.
        ButterKnife.bind(this, binding.getRoot());

        // initView runs before the root is returned, so the first frame already reflects the
        // filter state.
        initView();
        initData();

        return binding.getRoot();
    }

    // Each click handler only registers the action to run once the ripple animation has completed.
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
    public void btnFilterJPGClicked() {
        // The same pattern is used by all six type buttons. The image is switched to the opposite
        // state first and the flag is inverted after, so both end in agreement.
        binding.btnFilterJPG.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayJPG) {
                    binding.ivFilterJPG.setImageResource(2131165481);
                } else {
                    binding.ivFilterJPG.setImageResource(2131165408);
                }

                // The flag is inverted only after the image changes, so the check above reads the
                // old value. For example, true sets the off image and then becomes false.
                isDisplayJPG = !isDisplayJPG;
            }
        });
    }

    @OnClick
    public void btnFilterJPEGClicked() {
        // Same toggle as JPG, applied to the JPEG flag and image.
        binding.btnFilterJPEG.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayJPEG) {
                    binding.ivFilterJPEG.setImageResource(2131165481);
                } else {
                    binding.ivFilterJPEG.setImageResource(2131165408);
                }

                isDisplayJPEG = !isDisplayJPEG;
            }
        });
    }

    @OnClick
    public void btnFilterPNGClicked() {
        binding.btnFilterPNG.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayPNG) {
                    binding.ivFilterPNG.setImageResource(2131165481);
                } else {
                    binding.ivFilterPNG.setImageResource(2131165408);
                }

                isDisplayPNG = !isDisplayPNG;
            }
        });
    }

    @OnClick
    public void btnFilterBMGClicked() {
        // Same toggle as JPG, applied to the BMG flag and image.
        binding.btnFilterBMG.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayBMG) {
                    binding.ivFilterBMG.setImageResource(2131165481);
                } else {
                    binding.ivFilterBMG.setImageResource(2131165408);
                }

                isDisplayBMG = !isDisplayBMG;
            }
        });
    }

    @OnClick
    public void btnFilterGIFClicked() {
        binding.btnFilterGIF.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayGIF) {
                    binding.ivFilterGIF.setImageResource(2131165481);
                } else {
                    binding.ivFilterGIF.setImageResource(2131165408);
                }

                isDisplayGIF = !isDisplayGIF;
            }
        });
    }

    @OnClick
    public void btnFilterTIFClicked() {
        binding.btnFilterTIF.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayTIF) {
                    binding.ivFilterTIF.setImageResource(2131165481);
                } else {
                    binding.ivFilterTIF.setImageResource(2131165408);
                }

                isDisplayTIF = !isDisplayTIF;
            }
        });
    }

    @OnClick
    public void btnFilterDateClicked() {
        // Reverses initView's date branch from the current state. Only the styling, the From/To
        // enabled state and the flag change; fromDate and toDate stay as they were.
        binding.btnFilterDate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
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

                // The flag is flipped last for the same reason as in the type toggles.
                filterDate = !filterDate;
            }
        });
    }

    @OnClick
    public void btnFilterFromClicked() {
        binding.btnFilterFrom.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Starts at the current moment. It becomes the shown From date only if the label
                // parses; otherwise the picker opens on today.
                final Calendar calendarMax = Calendar.getInstance();
                try {
                    // requireNonNull turns a null parse result into an exception, so both kinds of
                    // failure land in the same catch.
                    calendarMax.setTime(Objects.requireNonNull(formatDate.parse(binding.tvFilterFrom.getText().toString())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), 2131886317,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, so the code adds 1 and
                                // zero-pads both parts to fit yyyy/MM/dd. For example, month 2 and
                                // day 5 give "03" and "05".
                                String dayStr = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                                String monthStr = (month + 1) < 10 ? "0" + (month + 1) : "" + (month + 1);
                                String date = year + "/" + monthStr + "/" + dayStr;
                                try {
                                    // Stores local midnight of the picked day. The label is
                                    // updated only after the parse succeeds, so the text and
                                    // fromDate change together.
                                    fromDate = Objects.requireNonNull(formatDate.parse(date)).getTime();
                                    binding.tvFilterFrom.setText(date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, calendarMax.get(Calendar.YEAR), calendarMax.get(Calendar.MONTH), calendarMax.get(Calendar.DAY_OF_MONTH));

                Calendar today = Calendar.getInstance();
                today.setTime(new Date());
                // Caps the picker at the current moment, so no future day can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());

                datePickerDialog.show();
            }
        });
    }

    @OnClick
    public void btnFilterToClicked() {
        binding.btnFilterTo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Same flow as the From picker, but it reads tvFilterTo and writes tvFilterTo and
                // toDate.
                final Calendar calendarMax = Calendar.getInstance();
                try {
                    calendarMax.setTime(Objects.requireNonNull(formatDate.parse(binding.tvFilterTo.getText().toString())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), 2131886317,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String dayStr = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                                String monthStr = (month + 1) < 10 ? "0" + (month + 1) : "" + (month + 1);
                                String date = year + "/" + monthStr + "/" + dayStr;
                                try {
                                    // toDate holds midnight of the picked day here; apply later
                                    // stretches it to the end of that day.
                                    toDate = Objects.requireNonNull(formatDate.parse(date)).getTime();
                                    binding.tvFilterTo.setText(date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, calendarMax.get(Calendar.YEAR), calendarMax.get(Calendar.MONTH), calendarMax.get(Calendar.DAY_OF_MONTH));

                Calendar today = Calendar.getInstance();
                today.setTime(new Date());
                datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());

                datePickerDialog.show();
            }
        });
    }

    @OnClick
    public void btnFilterClicked() {
        binding.btnFilter.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("photo_page", "screen", "btn_apply");
                // Cleared first so that an empty box posts 0 rather than an older value.
                fileSize = 0;
                if (!TextUtils.isEmpty(Objects.requireNonNull(binding.edCompareValue.getText()).toString().trim())) {
                    try {
                        // Example: " 25 " trims to 25. "abc", or a number beyond the long range,
                        // throws and leaves 0.
                        fileSize = Long.parseLong(binding.edCompareValue.getText().toString().trim());
                    } catch (Exception e) {
                        fileSize = 0;
                    }
                }

                // From: start of the selected day
                Calendar calendar = Calendar.getInstance();
                // Floors the From value to the start of its day whatever time it holds. For
                // example, 14:30 becomes 00:00:00.000 of the same local day.
                calendar.setTime(new Date(fromDate));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                fromDate = calendar.getTimeInMillis();

                // To: end of the selected day
                calendar = Calendar.getInstance();
                // Moves toDate to the last millisecond of its day, so choosing one day for both
                // ends covers 86,399,999 ms on a day with no clock change.
                calendar.setTime(new Date(toDate));
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);

                toDate = calendar.getTimeInMillis();
                // Posted even when filterDate is false, so the receiver gets the date switch and
                // the range together.
                EventBus.getDefault().post(new FilterFileEvent(fileSize, isDisplayJPG, isDisplayJPEG, isDisplayPNG, isDisplayBMG, isDisplayGIF, isDisplayTIF, filterDate, fromDate, toDate));
                dismiss();
            }
        });
    }

    @OnClick
    public void btnResetClicked() {
        binding.btnReset.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("photo_page", "screen", "btn_reset");
                // Reset defaults: size 10, all six types on, date filter off, and a range from the
                // start of the day seven days back to the end of today.
                fileSize = 10;
                isDisplayJPG = true;
                isDisplayJPEG = true;
                isDisplayPNG = true;
                isDisplayGIF = true;
                isDisplayBMG = true;
                isDisplayTIF = true;
                filterDate = false;

                // From: start of the day one week ago
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Stepping back seven calendar days before zeroing the clock fields lands on that
                // day's 00:00:00.000, whatever hour this runs.
                calendar.add(Calendar.DATE, -7);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                fromDate = calendar.getTimeInMillis();

                // To: end of today
                calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                toDate = calendar.getTimeInMillis();
                // Reset posts its own event class, separate from apply. The sheet's views are not
                // repainted because the sheet is dismissed right after.
                EventBus.getDefault().post(new ResetFilterFileEvent(fileSize, isDisplayJPG, isDisplayJPEG, isDisplayPNG, isDisplayBMG, isDisplayGIF, isDisplayTIF, filterDate, fromDate, toDate));
                dismiss();
            }
        });
    }
}
