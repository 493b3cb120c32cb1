/*
 * Carries the values a filter sheet resets to, in the same five category shapes as
 * FilterFileEvent. It is a separate class, so it reaches only subscribers of resets, since
 * EventBus matches events by class. Each constructor fills the size and date fields and one
 * category's flags and leaves the rest false; the getters only read them back.
 */
package common;

/**
 * Posted by a filter sheet when the user resets its filter; it carries the reset values.
 * One class serves every file type; a filter sheet sets the flags of its own type and leaves the others
 * false. EventBus delivers by class, so every poster and subscriber uses this one.
 */
public class ResetFilterFileEvent {
    /**
     * Assigned in every constructor; getFileSize hands it back as given, with no check on its
     * range.
     */
    private long fileSize;
    /**
     * Date switch; every constructor assigns it along with the fromDate and toDate bounds, which
     * are not checked against each other.
     */
    private boolean filterDate;
    private long fromDate;
    private long toDate;
    /**
     * From displayJPG to displayTIF is the photo group, false in any event built for another
     * category.
     */
    private boolean displayJPG;
    private boolean displayJPEG;
    private boolean displayPNG;
    private boolean displayBMG;
    private boolean displayGIF;
    private boolean displayTIF;
    /**
     * Video group, filled only by the constructor of eight parameters that begins with the size.
     */
    private boolean displayMP4;
    private boolean display3GP;
    private boolean displayAVI;
    private boolean displayMOV;
    /**
     * Audio group, filled only by the constructor that begins with its four flags.
     */
    private boolean displayMP3;
    private boolean displayWAV;
    private boolean displayM4A;
    private boolean displayAAC;
    /**
     * Document group, filled only by the constructor that puts displayPDF ahead of the size.
     */
    private boolean displayPDF;
    private boolean displayDOC;
    private boolean displayDOCX;
    private boolean displayTXT;
    private boolean displayXLS;
    private boolean displayPPT;
    /**
     * Archive group, filled only by the constructor of nine parameters.
     */
    private boolean displayZip;
    private boolean displayRar;
    private boolean display7z;
    private boolean displayTar;
    private boolean displayBr2;

    /** Filter of photos. */
    public ResetFilterFileEvent(long fileSize, boolean displayJPG, boolean displayJPEG, boolean displayPNG, boolean displayBMG, boolean displayGIF, boolean displayTIF, boolean filterDate, long fromDate, long toDate) {
        // Starts with the long, which separates it from the document overload of the same
        // ten-parameter length that starts with a boolean.
        this.fileSize = fileSize;
        this.displayJPG = displayJPG;
        this.displayJPEG = displayJPEG;
        this.displayPNG = displayPNG;
        this.displayBMG = displayBMG;
        this.displayGIF = displayGIF;
        this.displayTIF = displayTIF;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /** Filter of videos. */
    public ResetFilterFileEvent(long fileSize, boolean displayMP4, boolean display3GP, boolean displayAVI, boolean displayMOV, boolean filterDate, long fromDate, long toDate) {
        // Of the two eight-parameter overloads, this is the one whose first argument is the long
        // size.
        this.fileSize = fileSize;
        this.displayMP4 = displayMP4;
        this.display3GP = display3GP;
        this.displayAVI = displayAVI;
        this.displayMOV = displayMOV;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /** Filter of audio files. */
    public ResetFilterFileEvent(boolean displayMP3, boolean displayWAV, boolean displayM4A, boolean displayAAC, boolean filterDate, long fromDate, long toDate, long fileSize) {
        // The size comes last here, after the date pair, e.g. (mp3, wav, m4a, aac, dateOn, from,
        // to, size).
        this.displayMP3 = displayMP3;
        this.displayWAV = displayWAV;
        this.displayM4A = displayM4A;
        this.displayAAC = displayAAC;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.fileSize = fileSize;
    }

    /** Filter of documents. */
    public ResetFilterFileEvent(boolean displayPDF, long fileSize, boolean displayDOC, boolean displayDOCX, boolean displayTXT, boolean displayXLS, boolean displayPPT, boolean filterDate, long fromDate, long toDate) {
        // displayPDF is taken ahead of the size; this is the only overload that starts with a
        // boolean and still has ten parameters.
        this.displayPDF = displayPDF;
        this.fileSize = fileSize;
        this.displayDOC = displayDOC;
        this.displayDOCX = displayDOCX;
        this.displayTXT = displayTXT;
        this.displayXLS = displayXLS;
        this.displayPPT = displayPPT;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /** Filter of archives. */
    public ResetFilterFileEvent(long fileSize, boolean displayZip, boolean displayRar, boolean display7z, boolean displayTar, boolean displayBr2, boolean filterDate, long fromDate, long toDate) {
        // Nine parameters, a length no other overload has.
        this.fileSize = fileSize;
        this.displayZip = displayZip;
        this.displayRar = displayRar;
        this.display7z = display7z;
        this.displayTar = displayTar;
        this.displayBr2 = displayBr2;
        this.filterDate = filterDate;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isFilterDate() {
        return filterDate;
    }

    public long getFromDate() {
        return fromDate;
    }

    public long getToDate() {
        return toDate;
    }

    /**
     * For an event built for another category, each photo getter reads false, so a subscriber
     * needs to read only its own group.
     */
    public boolean isDisplayJPG() {
        return displayJPG;
    }

    public boolean isDisplayJPEG() {
        return displayJPEG;
    }

    public boolean isDisplayPNG() {
        return displayPNG;
    }

    public boolean isDisplayBMG() {
        return displayBMG;
    }

    public boolean isDisplayGIF() {
        return displayGIF;
    }

    public boolean isDisplayTIF() {
        return displayTIF;
    }

    public boolean isDisplayMP4() {
        return displayMP4;
    }

    public boolean isDisplay3GP() {
        return display3GP;
    }

    public boolean isDisplayAVI() {
        return displayAVI;
    }

    public boolean isDisplayMOV() {
        return displayMOV;
    }

    /**
     * Audio getters return what the size-last constructor stored, and false otherwise.
     */
    public boolean isDisplayMP3() {
        return displayMP3;
    }

    public boolean isDisplayWAV() {
        return displayWAV;
    }

    public boolean isDisplayM4A() {
        return displayM4A;
    }

    public boolean isDisplayAAC() {
        return displayAAC;
    }

    public boolean isDisplayPDF() {
        return displayPDF;
    }

    public boolean isDisplayDOC() {
        return displayDOC;
    }

    public boolean isDisplayDOCX() {
        return displayDOCX;
    }

    public boolean isDisplayTXT() {
        return displayTXT;
    }

    public boolean isDisplayXLS() {
        return displayXLS;
    }

    public boolean isDisplayPPT() {
        return displayPPT;
    }

    /**
     * Archive getters, last of the groups; they are false unless the nine-parameter constructor
     * set them.
     */
    public boolean isDisplayZip() {
        return displayZip;
    }

    public boolean isDisplayRar() {
        return displayRar;
    }

    public boolean isDisplay7z() {
        return display7z;
    }

    public boolean isDisplayTar() {
        return displayTar;
    }

    public boolean isDisplayBr2() {
        return displayBr2;
    }
}
