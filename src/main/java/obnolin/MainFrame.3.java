package obnolin;
import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The application's main window. It holds the toolbar and menu bar, and each button and item
 * delegates to a listener that receives this frame.
 */
public class MainFrame extends JFrame {

	/**
	 * This static instance is shared by every MainFrame. buildToolBarAndMenus reads its program
	 * language to choose which language box starts checked.
	 */
	public static CompanyInfo companyInfo = new CompanyInfo();

	EditActionListener editActionListener = new EditActionListener();

	/**
	 * This one handler is registered on six edit and report items before they are configured. Each
	 * of those items is given a distinct setName value later in this method, such as "3", "4",
	 * "1", "Contract2", "Documents" and "Cover Page Footer". Keep those names unique when adding
	 * items to the handler.
	 */
	public IsnLoginListener actionHandler = new IsnLoginListener(this);

	private javax.swing.JMenuItem isnLoginItem;
	private javax.swing.JButton clientInfoButton;
	private javax.swing.JMenuItem clientInfoItem;
	private javax.swing.JMenuItem clientSignatureItem;
	private javax.swing.JButton contractPageButton;
	private javax.swing.JMenuItem companyInfoItem;
	private javax.swing.JMenuItem contractItem;
	private javax.swing.JMenuItem aboutMenuItem;
	public javax.swing.JButton button;
	public javax.swing.JButton cutButton;
	private javax.swing.JCheckBoxMenuItem czechItem;
	private javax.swing.JButton editDocumentsButton;
	private javax.swing.JMenuItem copyMenuItem;
	private javax.swing.JMenu editMenu;
	private javax.swing.JButton editTemplateButton;
	private javax.swing.JCheckBoxMenuItem englishItem;
	private javax.swing.JMenuItem exitItem;
	private javax.swing.JMenu fileMenu;
	private javax.swing.JMenuItem coverPageFooterItem;
	private javax.swing.JCheckBoxMenuItem frenchItem;
	private javax.swing.JButton tutorialsButton;
	private javax.swing.JMenuItem cutMenuItem;
	private javax.swing.JMenuItem deleteMenuItem;
	private javax.swing.JMenu helpMenu;
	private javax.swing.JMenuItem helpMenuItem;
	private javax.swing.JButton addressBookButton;
	public javax.swing.JToggleButton editCommentsButton;
	/**
	 * This static field is replaced on every call to buildToolBarAndMenus, so it refers to the
	 * menu bar of the frame built most recently.
	 */
	public static javax.swing.JMenuBar menuBar;
	private javax.swing.JSeparator fileImportSeparator;
	private javax.swing.JSeparator menuSeparator2;
	private javax.swing.JSeparator menuSeparator3;
	private javax.swing.JToolBar.Separator toolBarSeparatorAfterMobileSync;
	private javax.swing.JPopupMenu.Separator internetSeparator;
	private javax.swing.JPopupMenu.Separator popupSeparator2;
	private javax.swing.JPopupMenu.Separator popupSeparator3;
	private javax.swing.JSeparator fileSaveSeparator;
	private javax.swing.JSeparator editSeparator;
	private javax.swing.JSeparator fileTemplateSeparator;
	private javax.swing.JSeparator fileExitSeparator;
	private javax.swing.JSeparator menuSeparator8;
	private javax.swing.JSeparator menuSeparator9;
	private javax.swing.JSeparator menuSeparator10;
	private javax.swing.JToolBar.Separator toolBarSeparatorAfterReport;
	private javax.swing.JMenuItem fontMenuItem;
	private javax.swing.JMenuItem hipLoginItem;
	private javax.swing.JMenuItem colorMenuItem;
	private javax.swing.JMenuItem editTemplateItem;
	private javax.swing.JButton boldButton;
	private javax.swing.JButton italicButton;
	private javax.swing.JMenuItem openInspectionItem;
	private javax.swing.JButton listButton;
	private javax.swing.JMenuItem indentMenuItem;
	private javax.swing.JMenuItem optionsItem;
	public javax.swing.JButton pasteButton;
	private javax.swing.JButton closeButton;
	private javax.swing.JMenuItem closeMenuItem;
	private javax.swing.JMenu languageMenu;
	private javax.swing.JMenuItem ratingsItem;
	private javax.swing.JMenuItem addressBookItem;
	private javax.swing.JMenuItem exportMenuItem;
	private javax.swing.JMenuItem recallChekLoginItem;
	private javax.swing.JMenu reportSettingsMenu;
	private javax.swing.JMenuItem formattingItem;
	private javax.swing.JMenuItem prefsMenuItem;
	private javax.swing.JButton actionButton;
	private javax.swing.JMenuItem saveTemplateItem;
	private javax.swing.JButton saveTemplateButton;
	private javax.swing.JCheckBoxMenuItem gridLinesCheckBox;
	private javax.swing.JMenuItem rulerMenuItem;
	/**
	 * This static field is replaced on every call to buildToolBarAndMenus, so it refers to the
	 * toolbar of the frame built most recently.
	 */
	private static javax.swing.JToolBar toolBar;
	private JMenuItem infoMenuItem;

	/**
	 * Creates every toolbar button, separator, menu and menu item, wires each to its listener,
	 * installs the toolbar and menu bar, and packs the frame. Call it once per frame: a second
	 * call would add a second toolbar and a second MainWindowListener, and would point the static
	 * toolBar and menuBar fields at the new components.
	 */
	private void buildToolBarAndMenus()
	{

		toolBar = new javax.swing.JToolBar();
		italicButton = new javax.swing.JButton();
		actionButton = new javax.swing.JButton();

		menuSeparator9 = new javax.swing.JSeparator();
		listButton = new javax.swing.JButton();
		saveTemplateButton = new javax.swing.JButton();

		menuSeparator10 = new javax.swing.JSeparator();
		editCommentsButton = new javax.swing.JToggleButton();
		editCommentsButton.setIcon(new ImageIcon(("Images" + File.separator + "24x24" + File.separator + "form_blue_edit.png")));
		editTemplateButton = new javax.swing.JButton();
		editDocumentsButton = new javax.swing.JButton();

		menuSeparator2 = new javax.swing.JSeparator();
		clientInfoButton = new javax.swing.JButton();
		addressBookButton = new javax.swing.JButton();
		contractPageButton = new javax.swing.JButton();

		menuSeparator3 = new javax.swing.JSeparator();
		cutButton = new javax.swing.JButton();
		button = new javax.swing.JButton();
		pasteButton = new javax.swing.JButton();

		menuSeparator8 = new javax.swing.JSeparator();
		closeButton = new javax.swing.JButton();

		toolBarSeparatorAfterReport = new javax.swing.JToolBar.Separator();
		boldButton = new javax.swing.JButton();

		toolBarSeparatorAfterMobileSync = new javax.swing.JToolBar.Separator();

		tutorialsButton = new javax.swing.JButton();
		menuBar = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		openInspectionItem = new javax.swing.JMenuItem();
		indentMenuItem = new javax.swing.JMenuItem();
		fileTemplateSeparator = new javax.swing.JSeparator();
		cutMenuItem = new javax.swing.JMenuItem();
		aboutMenuItem = new javax.swing.JMenuItem();
		fileImportSeparator = new javax.swing.JSeparator();
		prefsMenuItem = new javax.swing.JMenuItem();
		saveTemplateItem = new javax.swing.JMenuItem();
		fileSaveSeparator = new javax.swing.JSeparator();
		exitItem = new javax.swing.JMenuItem();
		fileExitSeparator = new javax.swing.JSeparator();
		editMenu = new javax.swing.JMenu();
		clientInfoItem = new javax.swing.JMenuItem();
		// This item also gets a ClientInfoMenuListener further down, so both listeners run on each
		// click.
		clientInfoItem.addActionListener(actionHandler);
		editSeparator = new javax.swing.JSeparator();
		addressBookItem = new javax.swing.JMenuItem();
		addressBookItem.addActionListener(actionHandler);

		companyInfoItem = new javax.swing.JMenuItem();
		companyInfoItem.addActionListener(actionHandler);
		contractItem = new javax.swing.JMenuItem();
		contractItem.addActionListener(actionHandler);
		copyMenuItem = new javax.swing.JMenuItem();
		copyMenuItem.addActionListener(actionHandler);

		fontMenuItem = new javax.swing.JMenuItem();
		languageMenu = new javax.swing.JMenu();
		englishItem = new javax.swing.JCheckBoxMenuItem();
		frenchItem = new javax.swing.JCheckBoxMenuItem();
		czechItem = new javax.swing.JCheckBoxMenuItem();
		gridLinesCheckBox = new javax.swing.JCheckBoxMenuItem();
		helpMenu = new javax.swing.JMenu();

		hipLoginItem = new javax.swing.JMenuItem();
		isnLoginItem = new javax.swing.JMenuItem();
		infoMenuItem = new javax.swing.JMenuItem();
		internetSeparator = new javax.swing.JPopupMenu.Separator();

		recallChekLoginItem = new javax.swing.JMenuItem();
		exportMenuItem = new javax.swing.JMenuItem();
		reportSettingsMenu = new javax.swing.JMenu();
		coverPageFooterItem = new javax.swing.JMenuItem();
		coverPageFooterItem.addActionListener(actionHandler);
		colorMenuItem = new javax.swing.JMenuItem();
		popupSeparator2 = new javax.swing.JPopupMenu.Separator();
		deleteMenuItem = new javax.swing.JMenuItem();
		clientSignatureItem = new javax.swing.JMenuItem();
		popupSeparator3 = new javax.swing.JPopupMenu.Separator();
		editTemplateItem = new javax.swing.JMenuItem();
		editTemplateItem.setIcon(new ImageIcon(("Images" + File.separator + "16x16" + File.separator + "window_edit.png")));
		ratingsItem = new javax.swing.JMenuItem();
		formattingItem = new javax.swing.JMenuItem();
		rulerMenuItem = new javax.swing.JMenuItem();
		closeMenuItem = new javax.swing.JMenuItem();
		helpMenuItem = new javax.swing.JMenuItem();
		optionsItem = new javax.swing.JMenuItem();

		// The window listener is added here, so it is attached once for each call to this method.
		addWindowListener(new MainWindowListener(this));

		toolBar.setBorder(BorderFactory.createBevelBorder(0));
		toolBar.setRollover(true);
		// The 55-pixel height matches the height of every button below, so the buttons fill the
		// bar from top to bottom.
		toolBar.setMaximumSize(new java.awt.Dimension(419, 55));
		toolBar.setMinimumSize(new java.awt.Dimension(411, 55));
		toolBar.setPreferredSize(new java.awt.Dimension(416, 55));

		// getResource returns null when an image is missing from the classpath, and ImageIcon then
		// throws. Every icon path in this method must exist under /obnolin/images or the
		// frame cannot be built.
		italicButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/folder.png")));
		italicButton.setText("<HTML><CENTER>Open<BR>Inspection</CENTER></HTML>");
		italicButton.setToolTipText("Open a previously saved inspection");
		italicButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		italicButton.setIconTextGap(0);
		// Setting minimum, maximum and preferred to the same Dimension pins the button at 62x55,
		// so the toolbar layout never stretches or squeezes it. Each button below follows the same
		// pattern with its own width.
		italicButton.setMaximumSize(new java.awt.Dimension(62, 55));
		italicButton.setMinimumSize(new java.awt.Dimension(62, 55));
		italicButton.setPreferredSize(new java.awt.Dimension(62, 55));
		italicButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		// This replaces the HTML label set above; only the localized text is ever displayed. The
		// key "Open_Inspection" is looked up in toolBarLabels here and in menuLabels for the
		// matching File menu item. The same key names are shared between the two tables throughout
		// this method.
		italicButton.setText(LocalizedText.getText("Open_Inspection", LocalizedText.toolBarLabels));
		italicButton.addActionListener(new OpenInspectionListener(this));
		toolBar.add(italicButton);

		actionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/disk_blue.png")));
		actionButton.setText("<HTML><CENTER>Save<BR>Inspection</CENTER></HTML>");
		actionButton
				.setToolTipText("<html>Saves the current clients inspection.<br>This allows you to come back in the future and make changes</html>");
		actionButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		actionButton.setIconTextGap(0);
		actionButton.setMaximumSize(new java.awt.Dimension(65, 55));
		actionButton.setMinimumSize(new java.awt.Dimension(65, 55));
		actionButton.setPreferredSize(new java.awt.Dimension(65, 55));
		actionButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		actionButton.setText(LocalizedText.getText("Save_Inspection", LocalizedText.toolBarLabels));
		actionButton.addActionListener(new SaveInspectionListener(this));
		toolBar.add(actionButton);

		menuSeparator9.setOrientation(javax.swing.SwingConstants.VERTICAL);
		// A JToolBar lays out its children along a box axis and honours maximum sizes. Capping the
		// width at 2 keeps this separator from taking spare horizontal space. The height of 32767,
		// the usual Swing "no limit" value, lets it span the whole 55-pixel bar.
		menuSeparator9.setMaximumSize(new java.awt.Dimension(2, 32767));
		toolBar.add(menuSeparator9);

		listButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/document_dirty.png")));
		listButton.setText("<HTML><CENTER>Open<BR>Template</CENTER></HTML>");
		listButton.setToolTipText("<html>Open up an existing template</html>");
		listButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		listButton.setIconTextGap(0);
		listButton.setMaximumSize(new java.awt.Dimension(60, 55));
		listButton.setMinimumSize(new java.awt.Dimension(60, 55));
		listButton.setPreferredSize(new java.awt.Dimension(60, 55));
		listButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		listButton.setText(LocalizedText.getText("Open_Template", LocalizedText.toolBarLabels));
		listButton.addActionListener(new OpenTemplateListener(this));
		toolBar.add(listButton);

		saveTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/disk_yellow.png")));
		saveTemplateButton.setText("<HTML><CENTER>Save<BR>Template</CENTER></HTML>");
		saveTemplateButton
				.setToolTipText("<html>Save the current template.<br>You can create an unlimited number of templates for future use</html>");
		saveTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		saveTemplateButton.setIconTextGap(0);
		saveTemplateButton.setMaximumSize(new java.awt.Dimension(55, 55));
		saveTemplateButton.setMinimumSize(new java.awt.Dimension(55, 55));
		saveTemplateButton.setPreferredSize(new java.awt.Dimension(55, 55));
		saveTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		saveTemplateButton.setText(LocalizedText.getText("Save_Template", LocalizedText.toolBarLabels));
		saveTemplateButton.addActionListener(new SaveTemplateListener(this));
		toolBar.add(saveTemplateButton);

		menuSeparator10.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator10.setMaximumSize(new java.awt.Dimension(2, 32767));
		toolBar.add(menuSeparator10);

		// This classpath icon replaces the one loaded from the relative "Images" path above, so
		// only this image is shown.
		editCommentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/form_blue_edit.png")));
		editCommentsButton.setText("<html><center>Edit<br>Comments</center></html>");
		editCommentsButton
				.setToolTipText("<html>Converts the rating panel to the left of each section into a place to add/remove/reorder comments.</html>");
		editCommentsButton.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		editCommentsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		editCommentsButton.setIconTextGap(0);
		editCommentsButton.setMaximumSize(new java.awt.Dimension(70, 55));
		editCommentsButton.setMinimumSize(new java.awt.Dimension(70, 55));
		editCommentsButton.setPreferredSize(new java.awt.Dimension(70, 55));
		editCommentsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		editCommentsButton.setText(LocalizedText.getText("Edit_Comments", LocalizedText.toolBarLabels));
		editCommentsButton.addActionListener(new EditCommentsListener(this));
		toolBar.add(editCommentsButton);

		editTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/window_edit.png")));
		editTemplateButton.setText("<html><center>Edit<br>Template</center></html>");
		editTemplateButton
				.setToolTipText("<html>Customize the current template.<br>You can add and remove sections from the report as well as reorganize them menus.</html>");
		editTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		editTemplateButton.setIconTextGap(0);
		editTemplateButton.setMaximumSize(new java.awt.Dimension(60, 55));
		editTemplateButton.setMinimumSize(new java.awt.Dimension(60, 55));
		editTemplateButton.setPreferredSize(new java.awt.Dimension(60, 55));
		editTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		editTemplateButton.setText(LocalizedText.getText("Edit_Template", LocalizedText.toolBarLabels));
		editTemplateButton.addActionListener(new EditTemplateListener(this));
		toolBar.add(editTemplateButton);

		editDocumentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/documents.png")));
		editDocumentsButton.setText("<html><center>Edit Documents</center></html>");
		editDocumentsButton
				.setToolTipText("<html>Create documents that can be inserted anywhere in the report<br>Make sure to check out the Animated Tutorial on the website for details</html>");
		editDocumentsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		editDocumentsButton.setIconTextGap(0);
		editDocumentsButton.setMaximumSize(new java.awt.Dimension(65, 55));
		editDocumentsButton.setMinimumSize(new java.awt.Dimension(65, 55));
		editDocumentsButton.setPreferredSize(new java.awt.Dimension(65, 55));
		editDocumentsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		editDocumentsButton.setText(LocalizedText.getText("Edit_Documents", LocalizedText.toolBarLabels));
		editDocumentsButton.addActionListener(new EditDocumentsListener(this));
		toolBar.add(editDocumentsButton);

		menuSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator2.setMaximumSize(new java.awt.Dimension(2, 32767));
		toolBar.add(menuSeparator2);

		clientInfoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/client.png")));
		clientInfoButton.setText("<html><center>Client<br>Info</center></html>");
		clientInfoButton.setToolTipText("Enter in the Clients information");
		clientInfoButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		clientInfoButton.setIconTextGap(0);
		clientInfoButton.setMaximumSize(new java.awt.Dimension(40, 55));
		clientInfoButton.setMinimumSize(new java.awt.Dimension(40, 55));
		clientInfoButton.setPreferredSize(new java.awt.Dimension(40, 55));
		clientInfoButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		clientInfoButton.setText(LocalizedText.getText("Client_Info", LocalizedText.toolBarLabels));
		clientInfoButton.addActionListener(new ClientInfoListener(this));
		toolBar.add(clientInfoButton);

		addressBookButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/address_book.png")));
		addressBookButton.setText("<html><center>Address<br>Book</center></html>");
		addressBookButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		addressBookButton.setIconTextGap(0);
		addressBookButton.setMaximumSize(new java.awt.Dimension(50, 55));
		addressBookButton.setMinimumSize(new java.awt.Dimension(50, 55));
		// The name "4" is also given to addressBookItem in the Edit menu.
		addressBookButton.setName("4");
		addressBookButton.setPreferredSize(new java.awt.Dimension(50, 55));
		addressBookButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		addressBookButton.setText(LocalizedText.getText("Address_Book", LocalizedText.toolBarLabels));
		addressBookButton.addActionListener(new AddressBookListener(this));
		toolBar.add(addressBookButton);

		contractPageButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/contract.png")));
		contractPageButton.setText("<html><center>Contract<br>Page</center></html>");
		contractPageButton
				.setToolTipText("<html>Customize the contract for your area and Print out the Contract page.<br> There is a printer icon above the contract itself.</html>");
		contractPageButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		contractPageButton.setIconTextGap(0);
		contractPageButton.setMaximumSize(new java.awt.Dimension(55, 55));
		contractPageButton.setMinimumSize(new java.awt.Dimension(55, 55));
		contractPageButton.setPreferredSize(new java.awt.Dimension(55, 55));
		contractPageButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		contractPageButton.setText(LocalizedText.getText("Contract_Page", LocalizedText.toolBarLabels));
		contractPageButton.addActionListener(new ContractPageListener(this));
		toolBar.add(contractPageButton);

		menuSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator3.setMaximumSize(new java.awt.Dimension(2, 32767));
		// The minimum height of 0 lets this separator shrink vertically along with the bar.
		menuSeparator3.setMinimumSize(new java.awt.Dimension(2, 0));
		toolBar.add(menuSeparator3);

		cutButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/cut.png")));
		cutButton.setText("Cut");
		cutButton
				.setToolTipText("<html>Removes a single or multiple comments from a section<br> so that you may paste them into another section.</html>");
		cutButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		cutButton.setMaximumSize(new java.awt.Dimension(35, 55));
		cutButton.setMinimumSize(new java.awt.Dimension(35, 55));
		cutButton.setPreferredSize(new java.awt.Dimension(35, 55));
		cutButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		// The button's action command is set to the clipboard action's name, so editActionListener
		// gets the same command whatever language the label is in. Without it, a JButton reports
		// its visible text as its command, and that text is localized just below.
		cutButton.setActionCommand((String) ClipboardActions.getCutAction().getValue(Action.NAME));
		cutButton.addActionListener(editActionListener);
		cutButton.setText(LocalizedText.getText("Cut", LocalizedText.toolBarLabels));
		toolBar.add(cutButton);

		button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/copy.png")));
		button.setText("Copy");
		button.setToolTipText("<html>Copies a single or multiple comments<br>so that you may paste them into another section</html>");
		button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		button.setMaximumSize(new java.awt.Dimension(40, 55));
		button.setMinimumSize(new java.awt.Dimension(40, 55));
		button.setPreferredSize(new java.awt.Dimension(40, 55));
		button.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		button.setActionCommand((String) ClipboardActions.getCopyAction().getValue(Action.NAME));
		button.addActionListener(editActionListener);
		button.setText(LocalizedText.getText("Copy", LocalizedText.toolBarLabels));
		toolBar.add(button);

		pasteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/paste.png")));
		pasteButton.setText("Paste");
		pasteButton.setToolTipText("<html>Pastes comments that you have cut or copied into a new section</html>");
		pasteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		pasteButton.setMaximumSize(new java.awt.Dimension(40, 55));
		pasteButton.setMinimumSize(new java.awt.Dimension(40, 55));
		pasteButton.setPreferredSize(new java.awt.Dimension(40, 55));
		pasteButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

		pasteButton.setActionCommand((String) ClipboardActions.getPasteAction().getValue(Action.NAME));
		pasteButton.addActionListener(editActionListener);
		// Alt+P triggers the button through its mnemonic binding, whether or not the localized
		// label contains a P.
		pasteButton.setMnemonic(KeyEvent.VK_P);
		pasteButton.setText(LocalizedText.getText("Paste", LocalizedText.toolBarLabels));
		toolBar.add(pasteButton);

		menuSeparator8.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator8.setMaximumSize(new java.awt.Dimension(2, 32767));
		toolBar.add(menuSeparator8);

		closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/document_view.png")));
		closeButton.setText("<html><center>Generate Report</center></html>");
		closeButton
				.setToolTipText("<html>Generate the report and open it up in Adobe Acrobat.<br>You are asked to save the report first to make sure you don't forget later."
						+ "<br>You can print the report once you are in the preview as well.</html>");
		closeButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		closeButton.setIconTextGap(0);
		closeButton.setMaximumSize(new java.awt.Dimension(60, 55));
		closeButton.setMinimumSize(new java.awt.Dimension(60, 55));
		closeButton.setPreferredSize(new java.awt.Dimension(60, 55));
		closeButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		closeButton.setText(LocalizedText.getText("Generate_Report", LocalizedText.toolBarLabels));
		closeButton.addActionListener(new GenerateReportListener(this));
		toolBar.add(closeButton);

		// JToolBar.Separator takes its orientation from the toolbar, so it needs no orientation or
		// size setup, unlike the JSeparators above.
		toolBar.add(toolBarSeparatorAfterReport);

		boldButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/mobilephone.png")));
		boldButton.setText("<html><center>Mobile Sync</center></html>");
		boldButton
				.setToolTipText("<html>Upload templates or download inspections from the server so you can sync with your phone.</html>");
		// This is the only toolbar button that does not take keyboard focus when clicked.
		boldButton.setFocusable(false);
		boldButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		boldButton.setIconTextGap(0);
		boldButton.setMaximumSize(new java.awt.Dimension(60, 55));
		boldButton.setMinimumSize(new java.awt.Dimension(60, 55));
		boldButton.setPreferredSize(new java.awt.Dimension(60, 55));
		boldButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		boldButton.setText(LocalizedText.getText("Mobile_Sync", LocalizedText.toolBarLabels));
		boldButton.addActionListener(new MobileSyncListener(this));
		toolBar.add(boldButton);

		toolBar.add(toolBarSeparatorAfterMobileSync);

		tutorialsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/help2.png")));
		tutorialsButton.setText("<html><center>Animated Tutorials</center></html>");
		tutorialsButton
				.setToolTipText("<html>Find out how to perform many of the basic features in the program<br>We recommend you check out the Animated Tutorials on the website for an even better review</html>");
		tutorialsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		tutorialsButton.setIconTextGap(0);
		tutorialsButton.setMaximumSize(new java.awt.Dimension(60, 55));
		tutorialsButton.setMinimumSize(new java.awt.Dimension(60, 55));
		tutorialsButton.setPreferredSize(new java.awt.Dimension(60, 55));
		tutorialsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		tutorialsButton.setText(LocalizedText.getText("Animated_Tutorials", LocalizedText.toolBarLabels));
		tutorialsButton.addActionListener(new TutorialsListener(this));
		toolBar.add(tutorialsButton);
		// This accessible description is separate from the localized label and the English tooltip
		// above.
		tutorialsButton.getAccessibleContext().setAccessibleDescription("Help");

		// A JFrame's content pane uses BorderLayout by default, so NORTH keeps the toolbar above
		// whatever fills the centre.
		getContentPane().add(toolBar, BorderLayout.NORTH);

		// The mnemonic stays 'F' when the title below is localized.
		fileMenu.setMnemonic('F');
		fileMenu.setText("File");
		fileMenu.setName("File");
		fileMenu.setText(LocalizedText.getText("File", LocalizedText.menuLabels));

		fileMenu.addActionListener(new FileMenuListener(this));

		openInspectionItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		openInspectionItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/folder.png")));
		openInspectionItem.setText("Open Inspection");
		openInspectionItem.setText(LocalizedText.getText("Open_Inspection", LocalizedText.menuLabels));
		openInspectionItem.addActionListener(new OpenInspectionMenuListener(this));
		fileMenu.add(openInspectionItem);

		indentMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/document_dirty.png")));
		indentMenuItem.setText("Open Template");
		indentMenuItem.setText(LocalizedText.getText("Open_Template", LocalizedText.menuLabels));
		indentMenuItem.addActionListener(new OpenTemplateMenuListener(this));

		fileMenu.add(indentMenuItem);
		fileMenu.add(fileTemplateSeparator);

		cutMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		cutMenuItem.setText("Import Data From ISN Client");

		cutMenuItem.setText(LocalizedText.getText("Import_ISN", LocalizedText.menuLabels));
		cutMenuItem.addActionListener(new ImportIsnListener(this));
		fileMenu.add(cutMenuItem);

		aboutMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		aboutMenuItem.setText("Import InspectVue Template");
		// The item is added with its listener attached but stays hidden and takes no space in the
		// menu until it is made visible. Its label is not localized.
		aboutMenuItem.setVisible(false);
		aboutMenuItem.addActionListener(new ImportInspectVueListener(this));
		fileMenu.add(aboutMenuItem);
		fileMenu.add(fileImportSeparator);

		prefsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		prefsMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/disk_blue.png")));
		prefsMenuItem.setText("Save Inspection");
		// This is a fixed command string, independent of the localized label set on the next line.
		prefsMenuItem.setActionCommand("Save Clien");
		prefsMenuItem.setText(LocalizedText.getText("Save_Inspection", LocalizedText.menuLabels));
		prefsMenuItem.addActionListener(new SaveInspectionMenuListener(this));
		fileMenu.add(prefsMenuItem);

		saveTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/disk_yellow.png")));
		saveTemplateItem.setText("Save Template");
		saveTemplateItem.setName("Save");
		saveTemplateItem.setText(LocalizedText.getText("Save_Template", LocalizedText.menuLabels));
		saveTemplateItem.addActionListener(new SaveTemplateMenuListener(this));
		fileMenu.add(saveTemplateItem);
		fileMenu.add(fileSaveSeparator);

		exitItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/door2.png")));
		// This label is not passed through LocalizedText, so it reads "Exit" in every language.
		exitItem.setText("Exit");
		exitItem.addActionListener(new ExitListener(this));
		fileMenu.add(exitItem);
		fileMenu.add(fileExitSeparator);

		menuBar.add(fileMenu);

		// The mnemonic stays 'E' whatever the localized title is.
		editMenu.setMnemonic('E');
		editMenu.setText("Edit");
		editMenu.setName("Edit");
		editMenu.setText(LocalizedText.getText("Edit", LocalizedText.menuLabels));
		editMenu.addActionListener(new EditMenuListener(this));

		clientInfoItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/client.png")));
		// This label is not localized. The "3" name is what sets this item apart among the items
		// sharing actionHandler.
		clientInfoItem.setText("Client Information");
		clientInfoItem.setName("3");
		clientInfoItem.addActionListener(new ClientInfoMenuListener(this));
		editMenu.add(clientInfoItem);
		editMenu.add(editSeparator);

		addressBookItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/address_book.png")));
		addressBookItem.setText("Address Book");
		addressBookItem.setName("4");
		addressBookItem.setText(LocalizedText.getText("Address_Book", LocalizedText.menuLabels));
		editMenu.add(addressBookItem);

		companyInfoItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		companyInfoItem.setText("Company Information");

		companyInfoItem.setName("1");
		// Unlike its neighbours, this label comes from the companyInfoLabels table, not
		// menuLabels.
		companyInfoItem.setText(LocalizedText.getText("Company_Information", LocalizedText.companyInfoLabels));
		editMenu.add(companyInfoItem);

		contractItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/contract.png")));
		contractItem.setText("Contract");
		contractItem.setName("Contract2");
		contractItem.setText(LocalizedText.getText("Contract_Page", LocalizedText.menuLabels));
		editMenu.add(contractItem);

		copyMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/documents.png")));
		copyMenuItem.setText("Documents");
		copyMenuItem.setName("Documents");
		copyMenuItem.setText(LocalizedText.getText("Edit_Documents", LocalizedText.menuLabels));
		editMenu.add(copyMenuItem);

		fontMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		fontMenuItem.setText("Load New License");
		fontMenuItem.setText(LocalizedText.getText("Load_License", LocalizedText.menuLabels));
		fontMenuItem.addActionListener(new LoadLicenseListener(this));
		editMenu.add(fontMenuItem);

		languageMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		// The submenu title and the four language names below stay in English whatever language is
		// selected.
		languageMenu.setText("Program Language");

		languageMenu.addActionListener(new LanguageMenuListener(this));

		// The four language boxes are not in a ButtonGroup, so Swing does not uncheck the others
		// when one is clicked.
		englishItem.setText("English");
		englishItem.setActionCommand("englishLanguageBox");
		// The check states reflect the stored program language only at build time. The comparison
		// is exact and case-sensitive, so a stored value matching none of "English", "French",
		// "Czech" or "Spanish" leaves all four boxes unchecked.
		if (companyInfo.getProgramLanguage().equals("English")) {
			englishItem.setSelected(true);
		}
		englishItem.addActionListener(new EnglishLanguageListener(this));
		languageMenu.add(englishItem);

		// frenchItem has no explicit action command, so its command is its text, "French". The
		// other language boxes use fixed "...LanguageBox" commands.
		frenchItem.setText("French");
		if (companyInfo.getProgramLanguage().equals("French")) {
			frenchItem.setSelected(true);
		}
		frenchItem.addActionListener(new FrenchLanguageListener(this));
		languageMenu.add(frenchItem);

		czechItem.setText("Czech");
		czechItem.setActionCommand("czechLanguageBox");
		if (companyInfo.getProgramLanguage().equals("Czech")) {
			czechItem.setSelected(true);
		}
		czechItem.addActionListener(new CzechLanguageListener(this));

		languageMenu.add(czechItem);

		// gridLinesCheckBox is the Spanish language entry.
		gridLinesCheckBox.setText("Spanish");
		gridLinesCheckBox.setActionCommand("spanishLanguageBox");
		if (companyInfo.getProgramLanguage().equals("Spanish")) {
			gridLinesCheckBox.setSelected(true);
		}
		gridLinesCheckBox.addActionListener(new SpanishLanguageListener(this));
		languageMenu.add(gridLinesCheckBox);

		editMenu.add(languageMenu);

		menuBar.add(editMenu);

		helpMenu.setText("Internet");
		helpMenu.setName("Internet");
		helpMenu.setText(LocalizedText.getText("Internet", LocalizedText.menuLabels));

		hipLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		hipLoginItem.setText("HIP Login Information");
		hipLoginItem.setText(LocalizedText.getText("HIP_Login", LocalizedText.menuLabels));
		hipLoginItem.addActionListener(new HipLoginListener(this));
		helpMenu.add(hipLoginItem);

		isnLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		isnLoginItem.setText("ISN Login Information");
		isnLoginItem.setText(LocalizedText.getText("ISN_Login", LocalizedText.menuLabels));
		isnLoginItem.addActionListener(new IsnLoginListener2(this));
		helpMenu.add(isnLoginItem);

		infoMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		infoMenuItem.setText("Upload Report");
		infoMenuItem.setText(LocalizedText.getText("Upload_Report", LocalizedText.menuLabels));
		infoMenuItem.addActionListener(new UploadReportListener(this));
		helpMenu.add(infoMenuItem);

		helpMenu.add(internetSeparator);

		recallChekLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		// The label is not localized.
		recallChekLoginItem.setText("RecallChek Login Information");
		recallChekLoginItem.addActionListener(new RecallChekLoginListener(this));
		helpMenu.add(recallChekLoginItem);

		exportMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		exportMenuItem.setText("RecallChek Submit Data");
		exportMenuItem.setToolTipText("");
		// The localized label uses the key "RecallChek_Data_Collection", not one derived from the
		// initial text.
		exportMenuItem.setText(LocalizedText.getText("RecallChek_Data_Collection", LocalizedText.menuLabels));
		exportMenuItem.addActionListener(new RecallChekSubmitListener(this));
		helpMenu.add(exportMenuItem);

		menuBar.add(helpMenu);

		reportSettingsMenu.setText("Report Settings");
		reportSettingsMenu.setName("Report Settings");
		reportSettingsMenu.setText(LocalizedText.getText("Report_Settings", LocalizedText.menuLabels));
		coverPageFooterItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		coverPageFooterItem.setText("Cover Page Footer");
		coverPageFooterItem.setName("Cover Page Footer");
		coverPageFooterItem.setText(LocalizedText.getText("Cover_Page_Footer", LocalizedText.menuLabels));
		reportSettingsMenu.add(coverPageFooterItem);

		colorMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		colorMenuItem.setText("Company Logo");
		colorMenuItem.setText(LocalizedText.getText("Company_Logo", LocalizedText.menuLabels));
		colorMenuItem.addActionListener(new CompanyLogoListener(this));
		reportSettingsMenu.add(colorMenuItem);
		reportSettingsMenu.add(popupSeparator2);
		deleteMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		deleteMenuItem.setText("Inspector Signature");
		deleteMenuItem.setText(LocalizedText.getText("Inspector_Signature", LocalizedText.menuLabels));
		deleteMenuItem.addActionListener(new InspectorSignatureListener(this));
		reportSettingsMenu.add(deleteMenuItem);
		clientSignatureItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		clientSignatureItem.setText("Client Signature");
		clientSignatureItem.setText(LocalizedText.getText("Client_Signature", LocalizedText.menuLabels));
		clientSignatureItem.addActionListener(new ClientSignatureListener(this));
		reportSettingsMenu.add(clientSignatureItem);
		reportSettingsMenu.add(popupSeparator3);
		// This replaces the icon loaded from the relative "Images" path when the item was created.
		editTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/window_edit.png")));
		editTemplateItem.setText("Edit Template");
		editTemplateItem.setText(LocalizedText.getText("Edit_Template", LocalizedText.menuLabels));
		editTemplateItem.addActionListener(new EditTemplateMenuListener(this));
		reportSettingsMenu.add(editTemplateItem);
		ratingsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		ratingsItem.setText("Ratings");
		ratingsItem.setText(LocalizedText.getText("Ratings", LocalizedText.menuLabels));
		ratingsItem.addActionListener(new RatingsListener(this));
		reportSettingsMenu.add(ratingsItem);
		formattingItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		formattingItem.setText("Formatting");
		formattingItem.setText(LocalizedText.getText("Formatting", LocalizedText.menuLabels));
		formattingItem.addActionListener(new FormattingListener(this));
		reportSettingsMenu.add(formattingItem);
		rulerMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		// The label is not localized.
		rulerMenuItem.setText("Stationery");
		rulerMenuItem.addActionListener(new StationeryListener(this));
		reportSettingsMenu.add(rulerMenuItem);
		closeMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		closeMenuItem.setText("Section Colors & Print Order");
		closeMenuItem.setText(LocalizedText.getText("Section_Colors", LocalizedText.menuLabels));
		closeMenuItem.addActionListener(new SectionColorsListener(this));
		reportSettingsMenu.add(closeMenuItem);
		helpMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		helpMenuItem.setText("Item Name Format");
		helpMenuItem.setText(LocalizedText.getText("Item_Name_Format", LocalizedText.menuLabels));
		helpMenuItem.addActionListener(new ItemNameFormatListener(this));
		reportSettingsMenu.add(helpMenuItem);
		optionsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		optionsItem.setText("Options");
		optionsItem.setText(LocalizedText.getText("Options", LocalizedText.menuLabels));
		optionsItem.addActionListener(new OptionsListener(this));
		reportSettingsMenu.add(optionsItem);

		menuBar.add(reportSettingsMenu);

		// The menu bar must be installed before pack(), so its height is counted in the frame
		// size.
		setJMenuBar(menuBar);

		// pack() runs last so that the frame size comes from the preferred sizes of the finished
		// toolbar and menu bar.
		pack();
	}
}
