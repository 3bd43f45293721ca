/*
 * Checks the PDF that MainFrame writes, first end to end through Generate Report and then piece by
 * piece through its layout methods. The end-to-end test fills client, inspector, rating,
 * narrative, selection, photo and document data through the shared static panels. It then prints
 * to a chosen file and reads the pages back with PdfReader for text and images. Other tests call
 * countRatings, buildRatingHeader, buildRatingRow and writeItems directly on the event thread and
 * inspect ratingWidths, ratingCell and summaryTable. The RomanNumerals helpers are checked on
 * fixed numbers, and tests that change the shared template set it back.
 */
package obnolin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfPRow;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Generate Report: the PDF that MainFrame's writeReport lays out, and the rules it rests on.
 */
public class ReportTest {

    @Before
    public void clean() {
        // Removes earlier reports and stored documents so each test writes into empty folders.
        TestSupport.delete(new File("Client Reports"));
        TestSupport.delete(new File("Data/Documents"));
    }

    /**
     * Generate Report as a user runs it: the file chooser, the report written twice, and the
     * message that no viewer is installed, after which the PDF stays written.
     */
    @Test
    public void generateReportWritesCoverSectionsPhotosDocumentAndSummary() throws Exception {
        MainFrame frame = frame();
        // The folder is needed because Agreement.xml is written there before the report reads it.
        new File("Data/Documents").mkdirs();
        DocumentData agreement = new DocumentData();
        agreement.setDocumentName("Inspection Agreement");
        agreement.setText("The client agrees to the terms of this inspection.");
        // Stored as a DocumentData bean in XMLEncoder form.
        XMLEncoder encoder = new XMLEncoder(new FileOutputStream("Data/Documents/Agreement.xml"));
        encoder.writeObject(agreement);
        encoder.close();
        File cover = photo("cover.jpg", Color.BLUE);
        photo("gutter.jpg", Color.GREEN);
        photo("yard.jpg", Color.ORANGE);
        TestSupport.onEdt(() -> {
            // Adds the document by file name with placement values Before and Summary; the checks
            // below expect it on the page after the cover, with the summary next.
            MainFrame.templateInfo.getDocumentLocations().add(new String[] {"Agreement.xml", "Before", "Summary"});
            ClientInfoPanel.firstNameField.setText("Ada");
            ClientInfoPanel.lastNameField.setText("Lovelace");
            ClientInfoPanel.addressField.setText("12 Elm Street");
            ClientInfoPanel.cityField.setText("Springfield");
            InfoPanel.inspectorNameField.setText("Sam Inspector");
            DamagePanel roof = damagePanel("Roof Covering");
            // checkBoxes[0] ticks the first rating; the gutters take the second and the siding the
            // fourth.
            roof.ratingSelector.checkBoxes[0].setSelected(true);
            roof.narratives.addElement("The roof covering is in fair condition.");
            roof.damageModel.addElement("Missing shingles at the ridge.");
            DamagePanel gutters = damagePanel("Gutters");
            gutters.ratingSelector.checkBoxes[1].setSelected(true);
            gutters.narratives.addElement("Clean the gutters.");
            DamagePanel siding = damagePanel("Siding");
            siding.ratingSelector.checkBoxes[3].setSelected(true);
            siding.narratives.addElement("Seal the gaps to keep water out.");
            // Index 2 of the Wall Material options, expected to print as Brick.
            selectionPanel("Wall Material").optionList.setSelectedIndex(2);
            PhotoPagePanel.getPhotoPagePanel(0).firstSlot.setFile(cover);
            PhotoData.photos.add(photoInfo("gutter.jpg", "Gutters", "Loose gutter", false));
            // No section and atEnd true: this photo is expected on a page near the end of the
            // report.
            PhotoData.photos.add(photoInfo("yard.jpg", "", "Back yard", true));
        });
        File pdf = new File("Client Reports/Lovelace.pdf");
        TestSupport.choose(pdf.getAbsoluteFile());
        // Fails the test if the viewer message never showed, since answered then returns false.
        assertTrue(answered("Acrobat Not Installed", () -> frame.printDocument(null)));

        PdfReader reader = new PdfReader(pdf.getPath());
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        ArrayList<String> pages = new ArrayList<String>();
        // PdfReader numbers pages from 1, so pages.get(i) holds PDF page i + 1.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            pages.add(extractor.getTextFromPage(p));
        }
        String text = String.join("\n", pages);
        for (String line : new String[] {"12 Elm Street, Springfield", "Ada Lovelace", "Inspector: Sam Inspector",
                "I. Roof", "1. Roof Covering", "1.1 The roof covering is in fair condition.", "Missing shingles at the ridge.",
                "2. Gutters", "2.1 Clean the gutters.", "Loose gutter", "II. Exterior", "1. Siding",
                "1.1 Seal the gaps to keep water out.", "2. Wall Material", "Brick", "Back yard"}) {
            // Uses the expected line as the failure message, so a failure names the missing text.
            assertTrue(line, text.contains(line));
        }
        // The document follows the cover, then the summary, whose line names the page the item
        // is printed on, as its header numbers it (the cover is not counted).
        assertTrue(pages.get(1).contains("The client agrees to the terms of this inspection."));
        assertTrue(pages.get(2).contains("Summary"));
        // Group 1 captures the page number that the summary line gives for item 1.
        Matcher summaryLine = Pattern.compile("Page (\\d+) Item: 1").matcher(pages.get(2));
        assertTrue(pages.get(2), summaryLine.find());
        int page = Integer.parseInt(summaryLine.group(1));
        // The header numbering leaves out the cover, so a line reading Page 3 points to PDF page
        // 4, which is pages.get(3).
        assertTrue(pages.get(page).contains("1. Roof Covering"));
        // The header's total is one less than the PDF page count, again leaving out the cover.
        assertTrue(pages.get(page).contains("Page " + page + " of " + (pages.size() - 1)));
        // The cover photo, the photo of the gutters and the photo printed at the end.
        assertTrue(images(reader, 1) > 0);
        // The roof's PDF page, page + 1, holds an image as well.
        assertTrue(images(reader, page + 1) > 0);
        int end = 0;
        // Finds the list index of the page with the Back yard caption, so end + 1 is its PDF page;
        // the caption was already asserted to be present.
        while (!pages.get(end).contains("Back yard")) {
            end++;
        }
        assertTrue(images(reader, end + 1) > 0);
    }

    @Test
    public void badReportFileNameIsRefused() throws Exception {
        MainFrame frame = frame();
        // A name with a space and a # is expected to bring up the Invalid File Name message and
        // write no PDF.
        File pdf = new File("Client Reports/Smith #2.pdf");
        TestSupport.choose(pdf.getAbsoluteFile());
        assertTrue(answered("Invalid File Name", () -> frame.printDocument(null)));
        assertFalse(pdf.exists());
    }

    /**
     * Only named ratings get a column; the rating part of an item row grows by 0.044 a rating up
     * to five, and goes when ratings are not shown. A tick prints the mark in its own column.
     */
    @Test
    public void ratingWidthsFollowTheNamedRatings() throws Exception {
        MainFrame frame = frame();
        // The template's own list is changed in place; a copy is kept for the finally block.
        ArrayList names = MainFrame.templateInfo.getRatingNames();
        ArrayList saved = new ArrayList(names);
        try {
            TestSupport.onEdt(() -> {
                names.clear();
                // Three of the four names are filled, so ratings take 3 × 0.044 = 0.132 of the row
                // and the item the remaining 0.868.
                names.addAll(Arrays.asList("Good", "", "Fair", "Poor"));
                RatingData.refresh();
                frame.countRatings();
                assertArrayEquals(new float[] {0.132f, 0.868f}, frame.ratingWidths, 0f);
                frame.buildRatingHeader();
                // The header has one column for each named rating, which is 3 here.
                assertEquals(3, frame.ratingCell.getNumberOfColumns());
                DamagePanel siding = damagePanel("Siding");
                // Index 2 (Fair) marks column 1, because the blank name at index 1 gets no column.
                siding.ratingSelector.setSelections(new boolean[] {false, false, true, false});
                PdfPRow marks = frame.buildRatingRow(siding).getRow(1);
                assertEquals(" ", marks.getCells()[0].getPhrase().getContent());
                assertEquals("X", marks.getCells()[1].getPhrase().getContent());

                // Six named ratings now, but width and columns stop at five: 5 × 0.044 = 0.22.
                names.addAll(Arrays.asList("A", "B", "C"));
                frame.countRatings();
                assertArrayEquals(new float[] {0.22f, 0.78f}, frame.ratingWidths, 0f);
                frame.buildRatingHeader();
                assertEquals(5, frame.ratingCell.getNumberOfColumns());

                // With ratings hidden, the item takes the whole row, so the widths are {1}.
                MainFrame.templateInfo.showRatings = false;
                frame.countRatings();
                assertArrayEquals(new float[] {1f}, frame.ratingWidths, 0f);
            });
        } finally {
            // Restores showing ratings and the saved names, then refreshes the rating data from
            // them.
            MainFrame.templateInfo.showRatings = true;
            names.clear();
            names.addAll(saved);
            TestSupport.onEdt(RatingData::refresh);
        }
    }

    @Test
    public void sectionsAreNumberedInRomanNumeralsAndItemsInLetters() {
        // Subtractive pairs: 4 is IV, 9 is IX, 40 is XL, 90 is XC, and 1994 is M + CM + XC + IV.
        String[] roman = new String[8];
        int[] numbers = {1, 3, 4, 9, 14, 40, 90, 1994};
        for (int i = 0; i < numbers.length; i++) {
            roman[i] = RomanNumerals.toRoman(numbers[i]);
        }
        assertArrayEquals(new String[] {"I", "III", "IV", "IX", "XIV", "XL", "XC", "MCMXCIV"}, roman);
        String[] letters = new String[6];
        // Letters count without a zero digit: 26 is Z, 27 is AA, 52 is AZ, 53 is BA, and 703 is
        // AAA because one and two letters cover 26 + 676 = 702.
        numbers = new int[] {1, 26, 27, 52, 53, 703};
        for (int i = 0; i < numbers.length; i++) {
            letters[i] = RomanNumerals.format(numbers[i]);
        }
        assertArrayEquals(new String[] {"A", "Z", "AA", "AZ", "BA", "AAA"}, letters);
    }

    /**
     * A summary line names the page as the reader sees it: moved past the summary pages of the
     * first pass when the summary comes first, one back for the uncounted cover when it is at
     * the end; with the item by its number or letter, or no item when items are not numbered.
     */
    @Test
    public void summaryLinesNameThePageAndTheItem() throws Exception {
        MainFrame frame = frame();
        TemplateInfo template = MainFrame.templateInfo;
        // Adds a damage line to Roof Covering so its item gets a summary line.
        TestSupport.onEdt(() -> damagePanel("Roof Covering").damageModel.addElement("Loose flashing."));
        // With three summary pages from a first pass, the Roof item on PDF page 2 is page 1 after
        // the uncounted cover, so its line reads 1 + 3 = 4.
        MainFrame.summaryPageCount = 3;
        assertEquals("Page 4 Item: 1", firstSummaryCell(frame));
        template.useAlphabetForItems = true;
        assertEquals("Page 4 Item: A", firstSummaryCell(frame));
        template.setSummaryAtEnd(true);
        // With the summary at the end, no summary pages come before the item, so page 2 minus the
        // cover gives 1.
        assertEquals("Page 1 Item: A", firstSummaryCell(frame));
        template.printItemNumbers = false;
        // Without item numbers, the cell holds the page alone.
        assertEquals("Page 1", firstSummaryCell(frame));
        template.printItemNumbers = true;
        template.useAlphabetForItems = false;
        template.setSummaryAtEnd(false);
    }

    /**
     * Writes the Roof section on page 2 of a new PDF, after a cover page, and gives the page cell
     * of its first summary line.
     */
    private static String firstSummaryCell(MainFrame frame) throws Exception {
        return TestSupport.onEdt(() -> {
            Document document = new Document(PageSize.LETTER);
            PdfWriter writer = PdfWriter.getInstance(document, new ByteArrayOutputStream());
            document.open();
            // The cover goes first so that writeItems starts on PDF page 2, as the page numbers
            // checked above assume.
            document.add(new Paragraph("Cover"));
            document.newPage();
            // A new three-column summary table that writeItems fills in.
            frame.summaryTable = new PdfPTable(new float[] {0.18f, 0.20f, 0.62f});
            // Rating widths and the header are built before writeItems, in the same order the
            // report uses.
            frame.countRatings();
            frame.buildRatingHeader();
            frame.writeItems(ReportSection.getSection(0), document, writer);
            document.close();
            // Row 1 holds the first summary line, and cell 0 holds its page text.
            return frame.summaryTable.getRow(1).getCells()[0].getPhrase().getContent();
        });
    }

    private static MainFrame frame() throws Exception {
        // Starts the program only if no earlier test has.
        return Main.mainFrame != null ? Main.mainFrame : TestSupport.start();
    }

    /**
     * Runs the action on the event thread while the message with the given title is answered
     * with OK; tells whether that message showed.
     */
    private static boolean answered(String title, Runnable action) throws Exception {
        AtomicBoolean shown = new AtomicBoolean();
        Thread thread = new Thread(() -> {
            try {
                JDialog dialog = TestSupport.waitForDialog(title);
                shown.set(true);
                SwingUtilities.invokeAndWait(TestSupport.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText()))::doClick);
            } catch (Exception | AssertionError e) {
                e.printStackTrace();
            }
        });
        thread.start();
        // The action runs after the answering thread has started watching for the message.
        TestSupport.onEdt(action);
        thread.join();
        return shown.get();
    }

    private static int images(PdfReader reader, int page) {
        // Counts the XObject entries in the page's resources, where a placed image is listed; a
        // page with no such dictionary gives 0.
        PdfDictionary objects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        return objects == null ? 0 : objects.size();
    }

    private static DamagePanel damagePanel(String name) {
        // The panel list is raw, so each entry is cast; no match fails with the name as the
        // message.
        for (Object panel : DamagePanel.panels) {
            // Panels are matched on panelName with equals.
            if (((DamagePanel) panel).panelName.equals(name)) {
                return (DamagePanel) panel;
            }
        }
        throw new AssertionError(name);
    }

    private static SelectionPanel selectionPanel(String name) {
        for (Object panel : SelectionPanel.panels) {
            if (((SelectionPanel) panel).panelName.equals(name)) {
                return (SelectionPanel) panel;
            }
        }
        throw new AssertionError(name);
    }

    private static File photo(String name, Color color) throws Exception {
        // A solid 320 by 240 JPEG written to Main.tempDirectory, which photoInfo refers to by its
        // bare file name.
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        File file = new File(Main.tempDirectory, name);
        // The parent directory is created first in case the temp directory does not exist yet.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static PhotoInfo photoInfo(String file, String section, String caption, boolean atEnd) {
        PhotoInfo info = new PhotoInfo();
        info.setFileName(file);
        info.setSection(section);
        info.setCaption(caption);
        // true puts the photo among those printed at the end of the report.
        info.setPrintPhotoAtEndOfReport(atEnd);
        return info;
    }
}
