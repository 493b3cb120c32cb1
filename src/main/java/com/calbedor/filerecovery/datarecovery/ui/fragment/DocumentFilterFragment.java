/*
 * Shows a bottom-sheet filter for a document list, with six file-type toggles (DOC, DOCX, PDF,
 * PPT, TXT, XLS), a size value and an optional date range. The chosen values live in fields filled
 * by the constructor or by the saved-instance bundle. initView draws them into the views, the
 * listeners set up in handleButton change them, and onSaveInstanceState stores them again. Apply
 * posts a FilterFileEvent and Reset posts a ResetFilterFileEvent on the default EventBus, each
 * carrying all ten values, and both then dismiss the sheet.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.FragmentDocumentFilterBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import common.FilterFileEvent;
import org.greenrobot.eventbus.EventBus;
import common.ResetFilterFileEvent;
import util.AdEventLogger;
import util.UiHelper;

public class DocumentFilterFragment extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView; initView and every listener read it, so they must only run after
     * inflation.
     */
    private FragmentDocumentFilterBinding binding;
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * The size value shown in edCompareValue; Apply replaces it with the parsed field text, or 0
     * when that text is empty or not a whole number, and Reset sets it to 10.
     */
    private long fileSize;
    /**
     * Each isDisplay flag records whether its file type is selected; Reset sets all six to true.
     */
    private boolean isDisplayDOC;
    private boolean isDisplayPPT;
    private boolean isDisplayDOCX;
    private boolean isDisplayTXT;
    private boolean isDisplayPDF;
    private boolean isDisplayXLS;
    /**
     * Whether the date range is on; it also decides whether the From and To buttons are enabled.
     */
    private boolean filterDate;
    /**
     * fromDate and toDate are epoch milliseconds; Apply moves fromDate to the start of its day and
     * toDate to the end of its day before posting.
     */
    private long fromDate;
    private long toDate;
    /**
     * Used when the fragment is recreated; the fields are then restored from the saved instance
     * state in onCreate.
     */
    public DocumentFilterFragment() {
    }

    /**
     * Takes PDF first and fileSize second, an order the newInstance call sites must follow. Values
     * passed here are lost on recreation unless onSaveInstanceState has stored them.
     */
    public DocumentFilterFragment(boolean isDisplayPDF, long fileSize, boolean isDisplayDOC, boolean isDisplayDOCX, boolean isDisplayPPT, boolean isDisplayTXT, boolean isDisplayXLS, boolean filterDate, long fromDate, long toDate) {
        this.fileSize = fileSize;
        this.isDisplayDOC = isDisplayDOC;
        this.isDisplayPPT = isDisplayPPT;
        this.isDisplayDOCX = isDisplayDOCX;
        this.isDisplayTXT = isDisplayTXT;
        this.isDisplayPDF = isDisplayPDF;
        this.isDisplayXLS = isDisplayXLS;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Forwards the arguments unchanged, in the same order as the constructor.
     */
    public static DocumentFilterFragment newInstance(boolean isDisplayPDF, long fileSize, boolean isDisplayDOC, boolean isDisplayDOCX, boolean isDisplayPPT, boolean isDisplayTXT, boolean isDisplayXLS, boolean filterDate, long fromDate, long toDate) {
        return new DocumentFilterFragment(isDisplayPDF, fileSize, isDisplayDOC, isDisplayDOCX, isDisplayPPT, isDisplayTXT, isDisplayXLS, filterDate, fromDate, toDate);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the bottom-sheet theme is in place
        // when it is.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle);
        // A bundle is only present on recreation. The keys must match those written in
        // onSaveInstanceState, because a missing key reads back as 0 or false.
        if (savedInstanceState != null) {
            fileSize = savedInstanceState.getLong("fileSize");
            isDisplayDOC = savedInstanceState.getBoolean("isDisplayDOC");
            isDisplayPPT = savedInstanceState.getBoolean("isDisplayPPT");
            isDisplayDOCX = savedInstanceState.getBoolean("isDisplayDOCX");
            isDisplayTXT = savedInstanceState.getBoolean("isDisplayTXT");
            isDisplayPDF = savedInstanceState.getBoolean("isDisplayPDF");
            isDisplayXLS = savedInstanceState.getBoolean("isDisplayXLS");
            filterDate = savedInstanceState.getBoolean("filterDate");
            fromDate = savedInstanceState.getLong("fromDate");
            toDate = savedInstanceState.getLong("toDate");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current field values, including toggles changed since the sheet opened but
        // not yet applied.
        outState.putLong("fileSize", fileSize);
        outState.putBoolean("isDisplayDOC", isDisplayDOC);
        outState.putBoolean("isDisplayPPT", isDisplayPPT);
        outState.putBoolean("isDisplayDOCX", isDisplayDOCX);
        outState.putBoolean("isDisplayTXT", isDisplayTXT);
        outState.putBoolean("isDisplayPDF", isDisplayPDF);
        outState.putBoolean("isDisplayXLS", isDisplayXLS);
        outState.putBoolean("filterDate", filterDate);
        outState.putLong("fromDate", fromDate);
        outState.putLong("toDate", toDate);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = FragmentDocumentFilterBinding.inflate(inflater, container, false);
        // initView draws the starting state before handleButton attaches the listeners that change
        // it.
        initView();
        initData();
        handleButton();
        return binding.getRoot();
    }

    private void handleButton() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                dismiss();
            }
        });
        // Each type toggle sets the icon for the new state before flipping the flag. The pairing
        // matches initView: a selected type shows ic_check_false and a deselected one shows
        // ic_checked. So a selected DOC switches to ic_checked and then becomes false. The DOCX,
        // PDF, PPT, TXT and XLS listeners follow the same pattern.
        binding.btnFilterDOC.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayDOC) {
                    binding.ivFilterDOC.setImageResource(R.drawable.ic_checked);
                } else {
                    binding.ivFilterDOC.setImageResource(R.drawable.ic_check_false);
                }
                isDisplayDOC = !isDisplayDOC;
            }
        });
        binding.btnFilterDOCX.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayDOCX) {
                    binding.ivFilterDOCX.setImageResource(R.drawable.ic_checked);
                } else {
                    binding.ivFilterDOCX.setImageResource(R.drawable.ic_check_false);
                }
                isDisplayDOCX = !isDisplayDOCX;
            }
        });
        binding.btnFilterPDF.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayPDF) {
                    binding.ivFilterPDF.setImageResource(R.drawable.ic_checked);
                } else {
                    binding.ivFilterPDF.setImageResource(R.drawable.ic_check_false);
                }
                isDisplayPDF = !isDisplayPDF;
            }
        });
        binding.btnFilterPPT.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayPPT) {
                    binding.ivFilterPPT.setImageResource(R.drawable.ic_checked);
                } else {
                    binding.ivFilterPPT.setImageResource(R.drawable.ic_check_false);
                }
                isDisplayPPT = !isDisplayPPT;
            }
        });
        binding.btnFilterTXT.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayTXT) {
                    binding.ivFilterTXT.setImageResource(R.drawable.ic_checked);
                } else {
                    binding.ivFilterTXT.setImageResource(R.drawable.ic_check_false);
                }
                isDisplayTXT = !isDisplayTXT;
            }
        });
        binding.btnFilterXLS.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayXLS) {
                    binding.ivFilterXLS.setImageResource(R.drawable.ic_checked);
                } else {
                    binding.ivFilterXLS.setImageResource(R.drawable.ic_check_false);
                }
                isDisplayXLS = !isDisplayXLS;
            }
        });

        // Turning the date range off greys the date labels with txtUnCheck and disables From and
        // To. Turning it on uses txtDuong and enables them. The flag is flipped last because the
        // branch tests the old value.
        binding.btnFilterDate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (filterDate) {
                    binding.ivFilterDate.setImageResource(R.drawable.ic_check_uncheck);
                    binding.tvFilterDate.setTextColor(getResources().getColor(R.color.txtUnCheck));
                    binding.tvLabelFrom.setTextColor(getResources().getColor(R.color.txtUnCheck));
                    binding.tvFilterFrom.setTextColor(getResources().getColor(R.color.txtUnCheck));
                    binding.tvLabelTo.setTextColor(getResources().getColor(R.color.txtUnCheck));
                    binding.tvFilterTo.setTextColor(getResources().getColor(R.color.txtUnCheck));
                    binding.btnFilterFrom.setEnabled(false);
                    binding.btnFilterTo.setEnabled(false);
                } else {
                    binding.ivFilterDate.setImageResource(R.drawable.ic_check_false);
                    binding.tvFilterDate.setTextColor(getResources().getColor(R.color.txtDuong));
                    binding.tvLabelFrom.setTextColor(getResources().getColor(R.color.txtDuong));
                    binding.tvFilterFrom.setTextColor(getResources().getColor(R.color.txtDuong));
                    binding.tvLabelTo.setTextColor(getResources().getColor(R.color.txtDuong));
                    binding.tvFilterTo.setTextColor(getResources().getColor(R.color.txtDuong));
                    binding.btnFilterFrom.setEnabled(true);
                    binding.btnFilterTo.setEnabled(true);
                }
                filterDate = !filterDate;
            }
        });
        binding.btnFilterFrom.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The picker opens on the date in the From label; if that text does not parse, the
                // exception is only printed and the calendar keeps the current date.
                Calendar calendar = Calendar.getInstance();
                try {
                    Date date = formatDate.parse(binding.tvFilterFrom.getText().toString());
                    Objects.requireNonNull(date);
                    calendar.setTime(date);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener below runs only when the user confirms a date, so cancelling leaves
                // fromDate and the label unchanged.
                DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), R.style.AppDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String dayS = "";
                        if (day < 10)
                            dayS = "0" + day;
                        else
                            dayS = "" + day;

                        // DatePicker months start at 0, so one is added before padding. For
                        // example, month index 0 and day 5 become "01" and "05", giving the
                        // yyyy/MM/dd shape that formatDate parses.
                        month = month + 1;

                        String monthS = "";
                        if (month < 10)
                            monthS = "0" + month;
                        else
                            monthS = "" + month;

                        String result = year + "/" + monthS + "/" + dayS;
                        try {
                            // Parsing the built string gives local midnight of the chosen day.
                            // fromDate and the label change together, and only when parsing
                            // succeeds.
                            Date date = formatDate.parse(result);
                            Objects.requireNonNull(date);
                            fromDate = date.getTime();
                            binding.tvFilterFrom.setText(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(new Date());
                // The maximum date is the moment the picker opens, so no future date can be
                // chosen.
                mDatePicker.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
                mDatePicker.show();
            }
        });

        binding.btnFilterTo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Same flow as the From picker, but it reads the To label and writes toDate.
                Calendar calendar = Calendar.getInstance();
                try {
                    Date date = formatDate.parse(binding.tvFilterTo.getText().toString());
                    Objects.requireNonNull(date);
                    calendar.setTime(date);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), R.style.AppDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String dayS = "";
                        if (day < 10)
                            dayS = "0" + day;
                        else
                            dayS = "" + day;

                        // DatePicker months start at 0, so one is added here; single-digit months
                        // and days are padded to two digits as in the From picker.
                        month = month + 1;

                        String monthS = "";
                        if (month < 10)
                            monthS = "0" + month;
                        else
                            monthS = "" + month;

                        String result = year + "/" + monthS + "/" + dayS;
                        try {
                            Date date = formatDate.parse(result);
                            Objects.requireNonNull(date);
                            // Stored as local midnight here; Apply later moves it to 23:59:59.999
                            // of the same day.
                            toDate = date.getTime();
                            binding.tvFilterTo.setText(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(new Date());
                // As in the From picker, the latest selectable date is the moment the dialog
                // opens.
                mDatePicker.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
                mDatePicker.show();
            }
        });

        binding.btnFilter.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("audio_page ", "screen", "btn_apply");
                // Starts at 0 so that an empty field, or text Long.parseLong rejects such as
                // "1.5", both post 0.
                fileSize = 0;
                // requireNonNull throws if the edit text has no Editable; trim makes an input of
                // only spaces count as empty.
                if (!TextUtils.isEmpty(Objects.requireNonNull(binding.edCompareValue.getText()).toString().trim())) {
                    try {
                        fileSize = Long.parseLong(binding.edCompareValue.getText().toString().trim());
                    } catch (Exception e) {
                        fileSize = 0;
                    }
                }

                // fromDate is set to 00:00:00.000 local time and toDate to 23:59:59.999, so both
                // end days are fully included. If From and To are the same day, the range covers
                // that whole day. The fields stay normalised even when filterDate is false.
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(new Date(fromDate));
                mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
                fromDate = mCalendar.getTimeInMillis();

                Calendar mCalendarTo = Calendar.getInstance();
                mCalendarTo.setTime(new Date(toDate));
                mCalendarTo.set(Calendar.HOUR_OF_DAY, 23);
                mCalendarTo.set(Calendar.MINUTE, 59);
                mCalendarTo.set(Calendar.SECOND, 59);
                mCalendarTo.set(Calendar.MILLISECOND, 999);
                toDate = mCalendarTo.getTimeInMillis();
                // The event arguments follow a different order from this fragment's constructor:
                // after DOCX come TXT, XLS and PPT.
                EventBus.getDefault().post(new FilterFileEvent(isDisplayPDF, fileSize, isDisplayDOC, isDisplayDOCX, isDisplayTXT, isDisplayXLS, isDisplayPPT, filterDate, fromDate, toDate));
                // The sheet closes right after posting, and nothing is returned to the caller
                // directly.
                dismiss();
            }
        });

        binding.btnReset.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("audio_page ", "screen", "btn_reset");
                // Reset writes its defaults straight to the fields without redrawing the views,
                // because the sheet is dismissed right after the event is posted.
                fileSize = 10;
                isDisplayDOC = true;
                isDisplayPPT = true;
                isDisplayDOCX = true;
                isDisplayTXT = true;
                isDisplayPDF = true;
                isDisplayXLS = true;
                filterDate = false;

                Date mDate = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(mDate);
                // Goes back seven days and sets midnight; with toDate at the end of today, the
                // reset range covers eight calendar days including today.
                cal.add(Calendar.DATE, -7);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                fromDate = cal.getTimeInMillis();
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(new Date());
                cal1.set(Calendar.HOUR_OF_DAY, 23);
                cal1.set(Calendar.MINUTE, 59);
                cal1.set(Calendar.SECOND, 59);
                cal1.set(Calendar.MILLISECOND, 999);
                toDate = cal1.getTimeInMillis();
                // Uses the same argument order as the FilterFileEvent posted by Apply.
                EventBus.getDefault().post(new ResetFilterFileEvent(isDisplayPDF, fileSize, isDisplayDOC, isDisplayDOCX, isDisplayTXT, isDisplayXLS, isDisplayPPT, filterDate, fromDate, toDate));
                dismiss();
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        // Shows the stored size as a plain integer string; Apply parses it back with
        // Long.parseLong.
        binding.edCompareValue.setText(String.valueOf(fileSize));

        // A selected type shows ic_check_false and a deselected one shows ic_checked; the toggle
        // listeners in handleButton rely on this same pairing.
        if (isDisplayDOC) {
            binding.ivFilterDOC.setImageResource(R.drawable.ic_check_false);
        } else {
            binding.ivFilterDOC.setImageResource(R.drawable.ic_checked);
        }

        if (isDisplayPPT) {
            binding.ivFilterPPT.setImageResource(R.drawable.ic_check_false);
        } else {
            binding.ivFilterPPT.setImageResource(R.drawable.ic_checked);
        }

        if (isDisplayTXT) {
            binding.ivFilterTXT.setImageResource(R.drawable.ic_check_false);
        } else {
            binding.ivFilterTXT.setImageResource(R.drawable.ic_checked);
        }

        if (isDisplayDOCX) {
            binding.ivFilterDOCX.setImageResource(R.drawable.ic_check_false);
        } else {
            binding.ivFilterDOCX.setImageResource(R.drawable.ic_checked);
        }

        if (isDisplayPDF) {
            binding.ivFilterPDF.setImageResource(R.drawable.ic_check_false);
        } else {
            binding.ivFilterPDF.setImageResource(R.drawable.ic_checked);
        }

        if (isDisplayXLS) {
            binding.ivFilterXLS.setImageResource(R.drawable.ic_check_false);
        } else {
            binding.ivFilterXLS.setImageResource(R.drawable.ic_checked);
        }

        // Draws the date section to match filterDate, using the same colours and enabled states as
        // the date toggle listener.
        if (filterDate) {
            binding.ivFilterDate.setImageResource(R.drawable.ic_check_false);
            binding.tvFilterDate.setTextColor(getResources().getColor(R.color.txtDuong));
            binding.tvLabelFrom.setTextColor(getResources().getColor(R.color.txtDuong));
            binding.tvFilterFrom.setTextColor(getResources().getColor(R.color.txtDuong));
            binding.tvLabelTo.setTextColor(getResources().getColor(R.color.txtDuong));
            binding.tvFilterTo.setTextColor(getResources().getColor(R.color.txtDuong));
            binding.btnFilterFrom.setEnabled(true);
            binding.btnFilterTo.setEnabled(true);
        } else {
            binding.ivFilterDate.setImageResource(R.drawable.ic_check_uncheck);
            binding.tvFilterDate.setTextColor(getResources().getColor(R.color.txtUnCheck));
            binding.tvLabelFrom.setTextColor(getResources().getColor(R.color.txtUnCheck));
            binding.tvFilterFrom.setTextColor(getResources().getColor(R.color.txtUnCheck));
            binding.tvLabelTo.setTextColor(getResources().getColor(R.color.txtUnCheck));
            binding.tvFilterTo.setTextColor(getResources().getColor(R.color.txtUnCheck));
            binding.btnFilterFrom.setEnabled(false);
            binding.btnFilterTo.setEnabled(false);
        }

        // Uses the same yyyy/MM/dd pattern as formatDate so the From and To pickers can parse
        // these labels back.
        binding.tvFilterFrom.setText(UiHelper.formatDate(new Date(fromDate), "yyyy/MM/dd"));
        binding.tvFilterTo.setText(UiHelper.formatDate(new Date(toDate), "yyyy/MM/dd"));
    }
}
