/*
 * Opens a modal editor when a row of the damage list is pressed twice within 600 ms on the same
 * row. The row's text is copied into a text pane, and each recognised <<...>> marker is swapped
 * for an insert combo box. Each box is stored in owner.insertBoxes with a document Position. On
 * OK, each box's selected item is written back in place of its one-character slot, and the text
 * replaces the list entry. Key presses in the pane go to the owner through DialogKeyListener, and
 * DialogFocusListener gives the pane focus once the dialog shows.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

class DialogClickListener extends MouseAdapter {

	/**
	 * Time and row of the previous press; a double click needs a second press under 600 ms later
	 * on the same row index.
	 */
	Date m_lastClickTime;
	int m_row;
	
	final DamagePanel owner;
	
	DialogClickListener(DamagePanel owner){
		this.owner = owner;
	}
	
	public void mousePressed(MouseEvent me) {
		
		// On the very first press this only remembers the time and row, so a second press is
		// needed before anything opens.
		if(m_lastClickTime == null){ //doesn't have a last click
			m_lastClickTime = new Date();
			m_row = owner.damageList.locationToIndex(me.getPoint());
		}
		else{ //has a last click
			Date rightNow = new Date();
			long delta = rightNow.getTime() - m_lastClickTime.getTime();
			
			// The stored time is not refreshed on this branch, so the next press is measured from
			// the first press of this pair, which is normally long past once the modal dialog has
			// closed.
			if(delta < 600 && (m_row == owner.damageList.locationToIndex(me.getPoint()))){ //click within 600 ms and on same row, means a doubleclick
				System.out.println("Double click in less that 1 second: " + delta);
				
				final int index = owner.damageList.locationToIndex(me.getPoint());
				
				// On an empty model locationToIndex gives -1, so this guard keeps elementAt from
				// being called with it.
				if(owner.damageModel.size() > 0){
					
					// Collects the inserts found in the narrative
					ArrayList<Insert> insertIDs = new ArrayList<Insert>();
					// Replaced on every edit, so the list holds only the boxes of the row now
					// being edited.
					owner.insertBoxes = new ArrayList<InsertComboBox>();
					
					//Create textfield for inputting a comment for damage
					final JTextPane editPane = new JTextPane();

					Document editDoc= editPane.getDocument();
					
					editPane.addKeyListener(new DialogKeyListener(this));
					
					editPane.addContainerListener(new ContainerLogListener(this));
					
					// The pane and narrativeSoFar start with the same text; each marker replaced
					// below shrinks both to one character at the same offset, so string offsets
					// stay valid document offsets.
					editPane.setText(owner.damageModel.elementAt(index).toString());
					
					// Do the search for the insert markers to turn them into combo boxes
					String narrativeSoFar = owner.damageModel.elementAt(index).toString();
					int start = 0, curLeft = 0, curRight = 0, nextLeft = 0;
					int lastInsertPosition = -1, i = 0;
					
					// After a replacement start is not advanced: it now points at the single X, so
					// the next indexOf moves on to the following marker.
					while(true && narrativeSoFar.indexOf("<<", start) >= 0){
						start = narrativeSoFar.indexOf("<<", start);
						// Example "Hit <<Age>> now": start is 4, curRight is 9 and nextLeft is -1,
						// so the marker spans 4 to 11; a missing >> gives -1 and fails the test
						// below.
						curRight = narrativeSoFar.indexOf(">>", start + 2);
						nextLeft = narrativeSoFar.indexOf("<<", start + 2);
						
						System.out.println("Current << is at " + start + ", next >> is at " + curRight + ", next << is at " + nextLeft);

						// A marker only counts when its closing >> comes before the next <<
						if(curRight > start && (nextLeft == -1 || curRight < nextLeft)){
							// curRight + 2 keeps the closing >>, so the lookup is made with the
							// whole marker, e.g. "<<Age>>".
							String insertName = narrativeSoFar.substring(start, curRight + 2);
							
							System.out.println("Insert Name is: " + insertName);
							
							// If the insert that is discovered is real, insert the combo box into the narrative area
							Insert curInsert = Insert.getInsertWithName(insertName);
							insertIDs.add(curInsert);

							// An unrecognised name stays as plain text, and the scan steps past
							// its << below.
							if(curInsert != null){
								
								InsertComboBox insertCombo = curInsert.getInsertCombobox();
								insertCombo.setMaximumSize(insertCombo.getPreferredSize());
								insertCombo.setMaximumRowCount(26);
								
								owner.insertBoxes.add(insertCombo);
								
								// insertComponent places the box at the caret, so the caret must
								// sit where the marker text is about to be removed.
								editPane.setCaretPosition(start);
								
								try{
									//remove text in doc that was replaced by combo box
									System.out.println("Doc: '" + editDoc.getText(0, editDoc.getLength()) + "'");
									System.out.println("Text in doc at " + start +  " is '" + editDoc.getText(start, insertName.length()) + "'");
									// Removes the whole marker from the pane, e.g. 7 characters at
									// offset 4 for "<<Age>>", leaving the caret at 4 for the
									// component.
									editDoc.remove(start, insertName.length());
									
									//Replace the insert marker in the string with a single placeholder character
									System.out.println("Narrative pre replacement: " + narrativeSoFar);
									// A single X takes the marker's place, giving "Hit X now", to
									// match the one character the component takes in the document.
									narrativeSoFar = narrativeSoFar.substring(0, start) + "X" + narrativeSoFar.substring(curRight + 2, narrativeSoFar.length());
									System.out.println("Narrative post replacement: " + narrativeSoFar);
								}
								catch(Exception e){
									System.out.println("Error removing text");
									e.printStackTrace();
								}
								
								editPane.insertComponent(insertCombo);
								
								try {
									// A Position moves with later insertions and removals, so the
									// box's offset stays right while the user edits around it.
									insertCombo.setPosition(editDoc.createPosition(start));
									
									Position curPosition = insertCombo.getPosition();
									
									if(curPosition != null)
										System.out.println("Current Position: " + curPosition.getOffset());
									else System.out.println("Position is null immediately after setting it");
									
									System.out.println("Current Insert Locations After Setting: " );
									
									for(int j = 0; j < owner.insertBoxes.size(); j++){
										Position curPosition2 = owner.insertBoxes.get(j).getPosition();
										
										if(curPosition2 != null)
											System.out.println("Position: " + curPosition2.getOffset());
										else System.out.println("Position is null");
									}
									
								}catch (BadLocationException ex) {
									System.out.println("Bad Position Location");
								}
							}

							else{
								System.out.println("Not a real insert or an error");
								start = start + 2;
							}
						}
						else{
							// No closing >> before the next <<, so these two characters are
							// skipped and the search goes on.
							start = start + 2;
						}
					}
					System.out.println("Current Insert Locations: " );
					
					for(int j = 0; j < owner.insertBoxes.size(); j++){
						Position curPosition2 = owner.insertBoxes.get(j).getPosition();
						
						if(curPosition2 != null)
							System.out.println("Position: " + curPosition2.getOffset());
						else System.out.println("Position is null");
					}
					
						editPane.setMinimumSize(new java.awt.Dimension(500, 350));
						editPane.setMaximumSize(new java.awt.Dimension(500, 350));
						editPane.setPreferredSize(new java.awt.Dimension(500, 350));
						
						// The sized pane is wrapped so long text scrolls inside the 500 by 350
						// area.
						JScrollPane sp = new JScrollPane(editPane);
						sp.setPreferredSize(new java.awt.Dimension(500, 350));
						
						SpellChecker.register(editPane);
						editPane.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
						editPane.addMouseListener(new TextEditPopupListener());
						
						Object[] options = { "OK", "Cancel" };
													
						// The options are Strings, so the pressed button comes back from getValue
						// as "OK" or "Cancel".
						JOptionPane jp =  new JOptionPane(sp, 
								JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
						
						JDialog dialog = jp.createDialog(Main.mainFrame,"Enter comment text" );
						// Focus is requested only once the dialog is shown, through
						// DialogFocusListener.
						dialog.addComponentListener(new DialogFocusListener(this, editPane));
						dialog.setMinimumSize(new java.awt.Dimension(500, 350));
						dialog.setMaximumSize(new java.awt.Dimension(500, 350));
						dialog.setPreferredSize(new java.awt.Dimension(500, 350));
						dialog.setLocationRelativeTo(null);
						// setVisible blocks here until the modal dialog is closed.
						dialog.setVisible(true);
						
						String n = "";
						
					    // Closing the window without a button leaves a value that is null or not a
					    // String, which disposes the dialog and returns with no change.
					    if (jp != null &&
				                jp.getValue() != null && 
				                jp.getValue().getClass() == new String().getClass()) {
				        	String selectedValue = (String) jp.getValue();
				        	dialog.dispose();
				        	n = selectedValue;
				        }
					    else{
					    	dialog.dispose();
					    	return;
					    }
						
						// If they clicked OK, update the selected item in the damages
						if (n != null && n.equals("OK")) {
							String commentDisplayed = "";
							
							commentDisplayed = editPane.getText();
							
							// Walking the sorted boxes from last to first replaces later slots
							// before earlier ones, so each earlier offset still points at its own
							// character; "Hit X now" with a box at 4 holding "five" becomes "Hit
							// five now".
							Collections.sort(owner.insertBoxes, new InsertPositionComparator());
							
							for(int j=owner.insertBoxes.size()-1; j > -1; j--) {
								commentDisplayed = commentDisplayed.substring(0, owner.insertBoxes.get(j).getPosition().getOffset())
																		+ (String)owner.insertBoxes.get(j).getSelectedItem()
																		+ commentDisplayed.substring(owner.insertBoxes.get(j).getPosition().getOffset() + 1, commentDisplayed.length());
							}
							
							// Empty text leaves the list entry unchanged.
							if(commentDisplayed != null && commentDisplayed.length() > 0){
								owner.damageModel.setElementAt(commentDisplayed, index);
								// Makes the list show the new value.
								owner.damageList.updateUI();
							}
						}
				}
			}
			else{
				m_lastClickTime = new Date();
				m_row = owner.damageList.locationToIndex(me.getPoint());
			}
		}
	}

	public void mouseClicked(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
