/*
 * Fills a spreadsheet template from the app assets with one week of clock-in and clock-out entries
 * and saves it in app storage. exportTimesheet does all its work inside fromCallable, so nothing
 * is read or written until subscription. It opens the template and writes header rows 0 to 2 with
 * the user and localized labels. Each entry of each dated day then goes on its own row from row 3
 * on, followed by a week-total row and two signature rows. formatHours turns every second count
 * into the HH:mm text placed in the cells.
 */
package app.timesheet.export;

import android.content.Context;

import app.data.model.Day;
import app.data.model.InOut;
import app.data.model.Week;

import com.mivonia.smalltime.R;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class TimesheetExporter {
    public final Context context;
    /**
     * Evaluated once, on the first export, then reused; it picks between the HSSF and XSSF
     * workbook classes.
     */
    public final Lazy<Boolean> unsupportedDevice;

    public TimesheetExporter(Context context) {
        this.context = context;
        unsupportedDevice = LazyKt.lazy(UnsupportedDeviceCheck.INSTANCE);
    }

    public final Observable<File> exportTimesheet(final Week week, final String user) {

        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                InputStream formFile = context.getAssets().open("excel/FORMULARO.xlsx");
                Workbook currentWorkbook;
                if (unsupportedDevice.getValue()) {
                    currentWorkbook = new HSSFWorkbook(formFile);
                } else {
                    currentWorkbook = new XSSFWorkbook(formFile);
                }
                formFile.close();

                Sheet sheet = currentWorkbook.getSheetAt(0);
                Calendar calendar = Calendar.getInstance();
                // The header month and year are read from this calendar after its week of year is
                // set to the exported week; all other fields start from the current date.
                calendar.set(Calendar.WEEK_OF_YEAR, (int) week.week);

                sheet.getRow(0).getCell(3).setCellValue(user);
                sheet.getRow(0).getCell(0).setCellValue(context.getString(R.string.full_name));
                // Calendar.MONTH is 0-based, so the months array must list January first and hold
                // twelve names.
                String currentMonth = context.getResources().getStringArray(R.array.months)[calendar.get(Calendar.MONTH)];
                sheet.getRow(1).getCell(1).setCellValue(currentMonth);
                sheet.getRow(1).getCell(0).setCellValue(context.getString(R.string.month_label));
                sheet.getRow(1).getCell(3).setCellValue(String.valueOf(calendar.get(Calendar.YEAR)));
                sheet.getRow(1).getCell(2).setCellValue(context.getString(R.string.year_label));
                sheet.getRow(2).getCell(0).setCellValue(context.getString(R.string.date_label));
                sheet.getRow(2).getCell(1).setCellValue(context.getString(R.string.in_hour_label));
                sheet.getRow(2).getCell(2).setCellValue(context.getString(R.string.out_hour_label));
                sheet.getRow(2).getCell(3).setCellValue(context.getString(R.string.day_total_label));
                sheet.getRow(2).getCell(4).setCellValue(context.getString(R.string.week_total));

                int rowIdx = 3;
                // Row 3 is the first data row; the style of its column-0 cell is copied onto every
                // cell created later, so the template must already have that row and cell.
                CellStyle style = sheet.getRow(rowIdx).getCell(0).getCellStyle();
                long weekTotal = 0L;
                Date cDate = new Date();
                long dayTotal;
                for (Day day : week.days) {
                    // Rows past the template's end are created with all five columns 0 to 4,
                    // styled, so the later getCell calls find a cell.
                    if (sheet.getRow(rowIdx) == null) {
                        sheet.createRow(rowIdx);
                        for (int idx = 0; idx <= 4; idx++) {
                            sheet.getRow(rowIdx).createCell(idx);
                            sheet.getRow(rowIdx).getCell(idx).setCellStyle(style);
                        }
                    }
                    // A day whose time is not positive is skipped entirely: it uses no row and
                    // adds nothing to the week total.
                    if (day.time > 0L) {
                        cDate.setTime(day.time);
                        String parsedDate = new SimpleDateFormat("yyyy-MM-dd").format(cDate);
                        sheet.getRow(rowIdx).getCell(0).setCellValue(parsedDate);
                        // Each entry takes one row, so a day with three entries uses three rows
                        // and only the first of them shows the date.
                        for (InOut inOut : day.inOuts) {
                            if (sheet.getRow(rowIdx) == null) {
                                sheet.createRow(rowIdx);
                                for (int idx = 0; idx <= 4; idx++) {
                                    sheet.getRow(rowIdx).createCell(idx);
                                    sheet.getRow(rowIdx).getCell(idx).setCellStyle(style);
                                }
                            }
                            sheet.getRow(rowIdx).getCell(1).setCellValue(formatHours(inOut.iTime));
                            // A zero out time or total marks an entry that is still open; those
                            // cells are left blank rather than showing 00:00.
                            String oTime = inOut.oTime == 0L ? "" : formatHours(inOut.oTime);
                            sheet.getRow(rowIdx).getCell(2).setCellValue(oTime);
                            String total = inOut.total == 0L ? "" : formatHours(inOut.total);
                            sheet.getRow(rowIdx).getCell(3).setCellValue(total);
                            rowIdx++;
                        }
                        // The day's total is taken from the last closed entry (an open last entry has no total yet)
                        if (day.inOuts.isEmpty()) {
                            dayTotal = 0L;
                        } else {
                            if (day.inOuts.get(day.inOuts.size() - 1).total == 0L) {
                                // Example: totals 3600, 5400, 0 give a day total of 5400 from the
                                // second-to-last entry; a single open entry with total 0 gives 0
                                // because index size-2 is -1.
                                dayTotal = day.inOuts.size() - 2 < 0 ? 0L : day.inOuts.get(day.inOuts.size() - 2).total;
                            } else {
                                dayTotal = day.inOuts.get(day.inOuts.size() - 1).total;
                            }
                        }
                        weekTotal += dayTotal;
                    }
                }
                sheet.createRow(rowIdx);
                sheet.getRow(rowIdx).createCell(4);
                sheet.getRow(rowIdx).getCell(4).setCellStyle(style);
                sheet.getRow(rowIdx).getCell(4).setCellValue(formatHours(weekTotal));

                rowIdx++;
                sheet.createRow(rowIdx);
                for (int idx = 0; idx <= 4; idx++) {
                    sheet.getRow(rowIdx).createCell(idx);
                    sheet.getRow(rowIdx).getCell(idx).setCellStyle(style);
                }
                // This blank row, with columns 1 to 4 merged into one signing space, is where the
                // worker signature label is written next.
                sheet.addMergedRegion(new CellRangeAddress(rowIdx, rowIdx, 1, 4));
                rowIdx++;

                sheet.getRow(rowIdx - 1).getCell(0).setCellValue(context.getString(R.string.worker_sign));
                sheet.createRow(rowIdx);
                for (int idx = 0; idx <= 4; idx++) {
                    sheet.getRow(rowIdx).createCell(idx);
                    sheet.getRow(rowIdx).getCell(idx).setCellStyle(style);
                }
                sheet.getRow(rowIdx).getCell(0).setCellValue(context.getString(R.string.boss_sign));
                sheet.addMergedRegion(new CellRangeAddress(rowIdx, rowIdx, 1, 4));

                File outFolder = new File(context.getFilesDir(), "/excel");
                if (!outFolder.exists() || !outFolder.isDirectory()) {
                    outFolder.mkdir();
                }

                // The name depends only on the week number, so exporting the same week again
                // overwrites the earlier file.
                File outputFile = new File(outFolder, "FORM_" + week.week + ".xlsx");
                try (FileOutputStream out = new FileOutputStream(outputFile)) {
                    currentWorkbook.write(out);
                }
                currentWorkbook.close();

                return outputFile;
            }
        });
    }

    // Formats a duration in seconds as HH:mm
    public final String formatHours(long time) {
        // Example: 3725 seconds gives hours 1 and minutes (3725 - 3600) / 60 = 2, so "01:02";
        // leftover seconds are dropped and hours above 99 print more than two digits.
        long hours = time / (60 * 60);
        long minutes = (time - (hours * (60 * 60))) / 60;
        String hoursStr = hours < 10 ? "0" + hours : String.valueOf(hours);
        String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        return hoursStr + ":" + minutesStr;
    }
}
