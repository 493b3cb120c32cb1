/*
 * A bottom sheet for picking which archive kinds to show, a size value and an optional date range,
 * and for publishing that choice as an event. The filter state lives in plain fields. The
 * constructor or newInstance seeds them, onCreate restores them after recreation, and initView
 * draws them. The ripple listeners in handleButton toggle them. Apply posts a FilterFileEvent and
 * Reset posts a ResetFilterFileEvent with default values; either one then dismisses the sheet.
 * onCreateView must inflate the binding before initView and handleButton run, because both use it.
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
import com.calbedor.filerecovery.datarecovery.databinding.FragmentZipFilterBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import util.UiHelper;
import common.FilterFileEvent;
import common.ResetFilterFileEvent;
import org.greenrobot.eventbus.EventBus;

public class ZipFilterFragment extends BottomSheetDialogFragment {

    private FragmentZipFilterBinding binding;
    /**
     * Holds the number shown in edCompareValue. On apply it is re-read from that field and becomes
     * 0 when the text is blank or not a valid long.
     */
    private long fileSize;
    private boolean isDisplayZIP;
    private boolean isDisplayRAR;
    private boolean isDisplay7Z;
    private boolean isDisplayTAR;
    private boolean isDisplayBR2;
    /**
     * When false, the From and To buttons are disabled and the date labels are grayed. fromDate
     * and toDate are epoch milliseconds in the device's local time zone.
     */
    private boolean filterDate;
    private long fromDate;
    private long toDate;
    /**
     * Every date string in the sheet must match this pattern: the labels set in initView and
     * onDateSet are parsed back through it when a picker opens. A string it cannot parse makes the
     * picker open on today instead.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * The framework uses this no-argument constructor when it recreates the fragment, which leaves
     * every field at 0 or false. Real values then come only from the Bundle read in onCreate.
     */
    public ZipFilterFragment() {
    }

    /**
     * The values are kept in fields rather than in an arguments Bundle, so onSaveInstanceState is
     * the only thing that carries them across recreation.
     */
    public ZipFilterFragment(long fileSize,
                             boolean isDisplayZIP,
                             boolean isDisplayRAR,
                             boolean isDisplay7Z,
                             boolean isDisplayTAR,
                             boolean isDisplayBR2,
                             boolean filterDate,
                             long fromDate,
                             long toDate) {
        this.fileSize = fileSize;
        this.isDisplayZIP = isDisplayZIP;
        this.isDisplayRAR = isDisplayRAR;
        this.isDisplay7Z = isDisplay7Z;
        this.isDisplayTAR = isDisplayTAR;
        this.isDisplayBR2 = isDisplayBR2;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Delegates straight to the full constructor with the arguments in the same order.
     */
    public static ZipFilterFragment newInstance(long fileSize,
                                                boolean isDisplayZIP,
                                                boolean isDisplayRAR,
                                                boolean isDisplay7Z,
                                                boolean isDisplayTAR,
                                                boolean isDisplayBR2,
                                                boolean filterDate,
                                                long fromDate,
                                                long toDate) {
        return new ZipFilterFragment(fileSize, isDisplayZIP, isDisplayRAR, isDisplay7Z,
                isDisplayTAR, isDisplayBR2, filterDate, fromDate, toDate);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is non-null only on recreation. Each key must match the one written in
        // onSaveInstanceState exactly, because a missing key silently reads back as 0 or false.
        if (savedInstanceState != null) {
            fileSize = savedInstanceState.getLong("fileSize");
            isDisplayZIP = savedInstanceState.getBoolean("isDisplayZIP");
            isDisplayRAR = savedInstanceState.getBoolean("isDisplayRAR");
            isDisplay7Z = savedInstanceState.getBoolean("isDisplay7Z");
            isDisplayTAR = savedInstanceState.getBoolean("isDisplayTAR");
            isDisplayBR2 = savedInstanceState.getBoolean("isDisplayBR2");
            filterDate = savedInstanceState.getBoolean("filterDate");
            fromDate = savedInstanceState.getLong("fromDate");
            toDate = savedInstanceState.getLong("toDate");
        }
        // The style has to be set here, before the dialog is built, for the bottom-sheet theme to
        // apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The nine keys written here are the same ones read back in onCreate, so renaming one
        // means renaming both.
        outState.putLong("fileSize", fileSize);
        outState.putBoolean("isDisplayZIP", isDisplayZIP);
        outState.putBoolean("isDisplayRAR", isDisplayRAR);
        outState.putBoolean("isDisplay7Z", isDisplay7Z);
        outState.putBoolean("isDisplayTAR", isDisplayTAR);
        outState.putBoolean("isDisplayBR2", isDisplayBR2);
        outState.putBoolean("filterDate", filterDate);
        outState.putLong("fromDate", fromDate);
        outState.putLong("toDate", toDate);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching to the container, since the framework attaches
        // the returned root. initView and handleButton both dereference binding, so they must run
        // after this line.
        binding = FragmentZipFilterBinding.inflate(inflater, container, false);
        initView();
        initData();
        handleButton();
        return binding.getRoot();
    }

    private void initView() {
        // The raw long is shown as typed digits, for example 10 displays as "10".
        binding.edCompareValue.setText(String.valueOf(fileSize));

        // Each archive icon mirrors its flag. The matching listener later flips the icon and the
        // flag together, so the two stay in step.
        if (isDisplay7Z) {
            binding.ivFilter7Z.setImageResource(R.drawable.ic_checked);
        } else {
            binding.ivFilter7Z.setImageResource(R.drawable.ic_un_checked);
        }
        if (isDisplayTAR) {
            binding.ivFilterTAR.setImageResource(R.drawable.ic_checked);
        } else {
            binding.ivFilterTAR.setImageResource(R.drawable.ic_un_checked);
        }

        if (isDisplayZIP) {
            binding.ivFilterZIP.setImageResource(R.drawable.ic_checked);
        } else {
            binding.ivFilterZIP.setImageResource(R.drawable.ic_un_checked);
        }
        if (isDisplayRAR) {
            binding.ivFilterRAR.setImageResource(R.drawable.ic_checked);
        } else {
            binding.ivFilterRAR.setImageResource(R.drawable.ic_un_checked);
        }

        if (isDisplayBR2) {
            binding.ivFilterBR2.setImageResource(R.drawable.ic_checked);
        } else {
            binding.ivFilterBR2.setImageResource(R.drawable.ic_un_checked);
        }

        // The date section is white and its buttons enabled when filterDate is on, and gray and
        // disabled when it is off. The same two branches appear in the btnFilterDate listener, so
        // a styling change must be made in both places.
        if (filterDate) {
            binding.ivFilterDate.setImageResource(R.drawable.ic_checked);
            binding.tvFilterDate.setTextColor(getResources().getColor(R.color.color_white));
            binding.tvLabelFrom.setTextColor(getResources().getColor(R.color.color_white));
            binding.tvFilterFrom.setTextColor(getResources().getColor(R.color.color_white));
            binding.tvLabelTo.setTextColor(getResources().getColor(R.color.color_white));
            binding.tvFilterTo.setTextColor(getResources().getColor(R.color.color_white));
            binding.btnFilterFrom.setEnabled(true);
            binding.btnFilterTo.setEnabled(true);
        } else {
            binding.ivFilterDate.setImageResource(R.drawable.ic_un_checked_disable);
            binding.tvFilterDate.setTextColor(getResources().getColor(R.color.colorGray_62));
            binding.tvLabelFrom.setTextColor(getResources().getColor(R.color.colorGray_62));
            binding.tvFilterFrom.setTextColor(getResources().getColor(R.color.colorGray_62));
            binding.tvLabelTo.setTextColor(getResources().getColor(R.color.colorGray_62));
            binding.tvFilterTo.setTextColor(getResources().getColor(R.color.colorGray_62));
            binding.btnFilterFrom.setEnabled(false);
            binding.btnFilterTo.setEnabled(false);

        }

        // Both dates are rendered with the same pattern as formatDate so that the From and To
        // listeners can parse them back.
        binding.tvFilterFrom.setText(UiHelper.formatDate(new Date(fromDate), "yyyy/MM/dd"));
        binding.tvFilterTo.setText(UiHelper.formatDate(new Date(toDate), "yyyy/MM/dd"));
    }

    private void initData() {

    }

    /**
     * Attaches every button action. Each action runs in the ripple-complete callback and works on
     * the fields and views set up by initView.
     */
    private void handleButton() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                dismiss();
            }
        });

        binding.btnFilterZIP.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The icon is chosen from the old value before the flag flips. For example, if
                // isDisplayZIP is true, the icon becomes unchecked and the flag becomes false.
                if (isDisplayZIP) {
                    binding.ivFilterZIP.setImageResource(R.drawable.ic_un_checked);
                } else {
                    binding.ivFilterZIP.setImageResource(R.drawable.ic_checked);
                }
                isDisplayZIP = !isDisplayZIP;
            }
        });

        binding.btnFilterRAR.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayRAR) {
                    binding.ivFilterRAR.setImageResource(R.drawable.ic_un_checked);
                } else {
                    binding.ivFilterRAR.setImageResource(R.drawable.ic_checked);
                }
                isDisplayRAR = !isDisplayRAR;
            }
        });

        binding.btnFilter7Z.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplay7Z) {
                    binding.ivFilter7Z.setImageResource(R.drawable.ic_un_checked);
                } else {
                    binding.ivFilter7Z.setImageResource(R.drawable.ic_checked);
                }
                isDisplay7Z = !isDisplay7Z;
            }
        });

        binding.btnFilterTAR.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayTAR) {
                    binding.ivFilterTAR.setImageResource(R.drawable.ic_un_checked);
                } else {
                    binding.ivFilterTAR.setImageResource(R.drawable.ic_checked);
                }
                isDisplayTAR = !isDisplayTAR;
            }
        });

        binding.btnFilterBR2.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isDisplayBR2) {
                    binding.ivFilterBR2.setImageResource(R.drawable.ic_un_checked);
                } else {
                    binding.ivFilterBR2.setImageResource(R.drawable.ic_checked);
                }
                isDisplayBR2 = !isDisplayBR2;
            }
        });

        binding.btnFilterDate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Works like the archive toggles, but it also enables or disables the From and To
                // buttons, so no date can be picked while the filter is off.
                if (filterDate) {
                    binding.ivFilterDate.setImageResource(R.drawable.ic_un_checked_disable);
                    binding.tvFilterDate.setTextColor(getResources().getColor(R.color.colorGray_62));
                    binding.tvLabelFrom.setTextColor(getResources().getColor(R.color.colorGray_62));
                    binding.tvFilterFrom.setTextColor(getResources().getColor(R.color.colorGray_62));
                    binding.tvLabelTo.setTextColor(getResources().getColor(R.color.colorGray_62));
                    binding.tvFilterTo.setTextColor(getResources().getColor(R.color.colorGray_62));
                    binding.btnFilterFrom.setEnabled(false);
                    binding.btnFilterTo.setEnabled(false);
                } else {
                    binding.ivFilterDate.setImageResource(R.drawable.ic_checked);
                    binding.tvFilterDate.setTextColor(getResources().getColor(R.color.color_white));
                    binding.tvLabelFrom.setTextColor(getResources().getColor(R.color.color_white));
                    binding.tvFilterFrom.setTextColor(getResources().getColor(R.color.color_white));
                    binding.tvLabelTo.setTextColor(getResources().getColor(R.color.color_white));
                    binding.tvFilterTo.setTextColor(getResources().getColor(R.color.color_white));
                    binding.btnFilterFrom.setEnabled(true);
                    binding.btnFilterTo.setEnabled(true);
                }
                filterDate = !filterDate;
            }
        });

        binding.btnFilterFrom.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The Calendar starts at now. If the label parses, the picker opens on the date
                // shown; if parsing fails, the exception is only logged and the picker opens on
                // today.
                final Calendar c = Calendar.getInstance();
                try {
                    Date dateSettings = formatDate.parse(binding.tvFilterFrom.getText().toString());
                    c.setTime(Objects.requireNonNull(dateSettings));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // DatePickerDialog takes a zero-based month, which Calendar.MONTH already
                // supplies. The listener adds 1 back when it builds the text.
                DatePickerDialog datePicker = new DatePickerDialog(getContext(),
                        R.style.DateDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                                // Day and month are zero-padded to two digits so the string
                                // matches yyyy/MM/dd. For example, a day of 5 and a month index of
                                // 2 give ".../03/05".
                                String day = selectedDay < 10 ? "0" + selectedDay : "" + selectedDay;
                                String month = selectedMonth + 1 < 10 ? "0" + (selectedMonth + 1) : "" + (selectedMonth + 1);
                                String year = "" + selectedYear;
                                String dateString = year + "/" + month + "/" + day;
                                try {
                                    Date dateSettings = formatDate.parse(dateString);
                                    // The parsed value is local midnight of the chosen day. The
                                    // label is updated only when parsing succeeds, so the label
                                    // and fromDate stay in agreement.
                                    fromDate = Objects.requireNonNull(dateSettings).getTime();
                                    binding.tvFilterFrom.setText(dateString);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        },
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DATE)
                );
                // Setting the maximum to the current time blocks any day after today.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePicker.show();
            }
        });

        binding.btnFilterTo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                final Calendar c = Calendar.getInstance();
                try {
                    // Same flow as the From button, but it reads and writes tvFilterTo and toDate.
                    Date dateSettings = formatDate.parse(binding.tvFilterTo.getText().toString());
                    c.setTime(Objects.requireNonNull(dateSettings));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                DatePickerDialog datePicker = new DatePickerDialog(getContext(),
                        R.style.DateDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                                String day = selectedDay < 10 ? "0" + selectedDay : "" + selectedDay;
                                String month = selectedMonth + 1 < 10 ? "0" + (selectedMonth + 1) : "" + (selectedMonth + 1);
                                String year = "" + selectedYear;
                                String dateString = year + "/" + month + "/" + day;
                                try {
                                    Date dateSettings = formatDate.parse(dateString);
                                    // toDate is first stored as local midnight of the chosen day.
                                    // The apply handler later stretches it to the end of that day.
                                    toDate = Objects.requireNonNull(dateSettings).getTime();
                                    binding.tvFilterTo.setText(dateString);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        },
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DATE)
                );
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // As with From, future days cannot be picked.
                datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePicker.show();
            }
        });


        binding.btnFilter.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The value starts at 0, so a blank field, non-digit text such as "12a", or a
                // number too large for a long all end up as 0.
                fileSize = 0L;
                if (!TextUtils.isEmpty(Objects.requireNonNull(binding.edCompareValue.getText()).toString().trim())) {
                    try {
                        fileSize = Long.parseLong(binding.edCompareValue.getText().toString().trim());
                    } catch (Exception ignored) {
                        fileSize = 0L;
                    }
                }
                // Widen the range to cover the whole first and last day
                final Calendar calendarFrom = Calendar.getInstance();
                // fromDate is snapped to 00:00:00.000 and toDate to 23:59:59.999 of their days in
                // local time. For example, a toDate at midnight becomes the last millisecond of
                // that same day. The fields themselves are overwritten, and this happens whether
                // or not filterDate is on.
                calendarFrom.setTime(new Date(fromDate));
                calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
                calendarFrom.set(Calendar.MINUTE, 0);
                calendarFrom.set(Calendar.SECOND, 0);
                calendarFrom.set(Calendar.MILLISECOND, 0);
                fromDate = calendarFrom.getTimeInMillis();

                final Calendar calendarTo = Calendar.getInstance();
                calendarTo.setTime(new Date(toDate));
                calendarTo.set(Calendar.HOUR_OF_DAY, 23);
                calendarTo.set(Calendar.MINUTE, 59);
                calendarTo.set(Calendar.SECOND, 59);
                calendarTo.set(Calendar.MILLISECOND, 999);
                toDate = calendarTo.getTimeInMillis();
                // All nine values are passed in the same order as this class's constructor. The
                // sheet is dismissed right after posting.
                EventBus.getDefault().post(new FilterFileEvent(fileSize, isDisplayZIP, isDisplayRAR, isDisplay7Z,
                        isDisplayTAR, isDisplayBR2, filterDate, fromDate, toDate));
                dismiss();
            }
        });

        binding.btnReset.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Defaults are a size of 10, every archive kind on, and the date filter off. Only
                // the Apply path reads the size back from the text field; this path posts 10
                // directly.
                fileSize = 10L;
                isDisplayZIP = true;
                isDisplay7Z = true;
                isDisplayRAR = true;
                isDisplayTAR = true;
                isDisplayBR2 = true;
                filterDate = false;

                // The default range runs from the start of the day seven days ago to the end of
                // today. For example, if today is the 10th, it covers the start of the 3rd through
                // 23:59:59.999 on the 10th.
                final Calendar calendarFrom = Calendar.getInstance();
                calendarFrom.setTime(new Date());
                calendarFrom.add(Calendar.DATE, -7);
                calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
                calendarFrom.set(Calendar.MINUTE, 0);
                calendarFrom.set(Calendar.SECOND, 0);
                calendarFrom.set(Calendar.MILLISECOND, 0);
                fromDate = calendarFrom.getTimeInMillis();

                final Calendar calendarTo = Calendar.getInstance();
                calendarTo.setTime(new Date());
                calendarTo.set(Calendar.HOUR_OF_DAY, 23);
                calendarTo.set(Calendar.MINUTE, 59);
                calendarTo.set(Calendar.SECOND, 59);
                calendarTo.set(Calendar.MILLISECOND, 999);
                toDate = calendarTo.getTimeInMillis();

                // Reset posts its own event type instead of FilterFileEvent. The views are not
                // redrawn, because the sheet is dismissed straight away.
                EventBus.getDefault().post(new ResetFilterFileEvent(fileSize, isDisplayZIP, isDisplayRAR, isDisplay7Z,
                        isDisplayTAR, isDisplayBR2, filterDate, fromDate, toDate));
                dismiss();
            }
        });
    }
}
