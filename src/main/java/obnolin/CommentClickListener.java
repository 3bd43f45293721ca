package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

/**
 * Opens an editor for a narrative entry when the same row is pressed twice within 600 ms. Insert
 * markers in the entry are shown as combo boxes in the editor.
 */
class CommentClickListener extends MouseAdapter {

	/**
	 * Null until the first press. After that it holds the time of the press that started the
	 * current double-click window, and m_row holds that press's row.
	 */
	Date m_lastClickTime;
	int m_row;
	
	final DamagePanel owner;
	
	CommentClickListener(DamagePanel owner){
		this.owner = owner;
	}
	
	/**
	 * The stored time is refreshed only on the first press or on a press outside the window. A
	 * completed double-click leaves it at the earlier press.
	 */
	public void mousePressed(MouseEvent me) {

		System.out.println("Location: " + me.getPoint());
		if(m_lastClickTime == null){ //doesn't have a last click
			m_lastClickTime = new Date();
			// locationToIndex returns -1 only for an empty list. Otherwise it gives the nearest
			// row, even below the last one.
			m_row = owner.narrativeList.locationToIndex(me.getPoint());
			System.out.println("Date is null, clicked on row: " + m_row);
		}
		else{ //has a last click
			Date rightNow = new Date();
			long delta = rightNow.getTime() - m_lastClickTime.getTime();
			System.out.println("in mousepressed time between clicks: " + delta);
			// Example: a press at t=0 on row 3, then t=450 on row 3, opens the editor. A second
			// press at t=700, or on row 4, starts a new window instead.
			if(delta < 600 && (m_row == owner.narrativeList.locationToIndex(me.getPoint()))){ //click within 600 ms and on same row, means a doubleclick
								
				final int index = owner.narrativeList.locationToIndex(me.getPoint());
				
				// Guards the empty list, where index would be -1.
				if(owner.narrativeModel.size() > 0){
					
					// Collects the inserts found in the narrative
					ArrayList<Insert> insertIDs = new ArrayList<Insert>();
					// A fresh list for each edit. It is handed to the editor before any boxes are
					// added.
					owner.insertBoxes = new ArrayList<InsertComboBox>();
					
					//make a new edit area
					CommentEditor editor = new CommentEditor(owner.insertBoxes);
					
					editor.setMaximumSize(new java.awt.Dimension(500, 400));
					editor.setMinimumSize(new java.awt.Dimension(500, 400));
					editor.setPreferredSize(new java.awt.Dimension(500, 400));
					
					JTextPane editPane = editor.getTextPane();
					Document editDoc= editPane.getDocument();
					
					editPane.addKeyListener(new CommentKeyListener(this));
					
					// The document and narrativeSoFar start with equal text, line breaks made single
					// "\n" characters as the document keeps them, so a string offset is also a
					// document offset. Each replacement below keeps them in step.
					editPane.setText(owner.narrativeModel.elementAt(index).toString().replaceAll("\r\n?", "\n"));
					
					// Do the search for the insert markers to turn them into combo boxes
					String narrativeSoFar = owner.narrativeModel.elementAt(index).toString().replaceAll("\r\n?", "\n");
					int start = 0, curLeft = 0, curRight = 0, nextLeft = 0;
					int lastInsertPosition = -1, i = 0;
					
					// Ends once no "<<" remains at or after start.
					while(true && narrativeSoFar.indexOf("<<", start) >= 0){
						start = narrativeSoFar.indexOf("<<", start);
						// Example "a <<b <<Age>>": at start 2, curRight is 11 and nextLeft is 6.
						// The stray "<<" is skipped by 2, and the scan resumes at 6.
						curRight = narrativeSoFar.indexOf(">>", start + 2);
						nextLeft = narrativeSoFar.indexOf("<<", start + 2);
						
						System.out.println("Current << is at " + start + ", next >> is at " + curRight + ", next << is at " + nextLeft);

						// A marker only counts when its closing >> comes before the next <<
						if(curRight > start && (nextLeft == -1 || curRight < nextLeft)){
							// Includes both bracket pairs, e.g. "<<Age>>" with length 7, so the
							// whole marker is removed from the document.
							String insertName = narrativeSoFar.substring(start, curRight + 2);
							
							System.out.println("Insert Name is: " + insertName);
							
							// If the insert that is discovered is real, insert the combo box into the narrative area
							Insert curInsert = Insert.getInsertWithName(insertName);
							// An unknown name adds null here.
							insertIDs.add(curInsert);

							if(curInsert != null){
								
								InsertComboBox insertCombo = curInsert.getInsertCombobox();
								insertCombo.setMaximumSize(insertCombo.getPreferredSize());
								insertCombo.setMaximumRowCount(26);
								
								owner.insertBoxes.add(insertCombo);
								
								// insertComponent places the box at the caret, so the caret must
								// sit where the marker began.
								editPane.setCaretPosition(start);
								
								try{
									//remove text in doc that was replaced by combo box
									System.out.println("Doc: '" + editDoc.getText(0, editDoc.getLength()) + "'");
									System.out.println("Text in doc at " + start +  " is '" + editDoc.getText(start, insertName.length()) + "'");
									editDoc.remove(start, insertName.length());
									
									//Replace the insert marker in the string with a single placeholder character
									System.out.println("Narrative pre replacement: " + narrativeSoFar);
									// "Roof <<Age>> old" becomes "Roof X old". Seven characters
									// become one, matching the single document character the
									// component takes. start is not advanced, because the next
									// search from the X finds the following marker.
									narrativeSoFar = narrativeSoFar.substring(0, start) + "X" + narrativeSoFar.substring(curRight + 2, narrativeSoFar.length());
									System.out.println("Narrative post replacement: " + narrativeSoFar);
								}
								catch(Exception e){
									System.out.println("Error removing text");
									e.printStackTrace();
								}
								
								editPane.insertComponent(insertCombo);
								
								try {
									// A Position follows later edits, so typing before the box
									// still leaves its offset on the box's character.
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
								// Unknown names stay as plain text. The scan steps past this "<<".
								start = start + 2;
							}
						}
						else{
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
						
						SpellChecker.register(editPane);
						editPane.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
						editPane.addMouseListener(new TextEditPopupListener());
						
						Object[] options = { "OK", "Cancel" };
						
						// Returns the chosen option's index. "OK" is index 0, which equals
						// YES_OPTION. Closing the window returns -1 and counts as cancel.
						int n = JOptionPane.showOptionDialog(Main.mainFrame, editor, 
								"Enter Comment Text", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
		
						// If they clicked OK, update the selected comment
						if (n == JOptionPane.YES_OPTION) {
							String commentDisplayed = "";
							
							commentDisplayed = editPane.getText();
							
							// Boxes must be ordered by offset for the splice below.
							Collections.sort(owner.insertBoxes, new InsertPositionComparator());
							
							// Splicing runs from last to first, so a name longer than one
							// character never shifts offsets still to be used. With boxes at 5 and
							// 12, replacing 12 first leaves 5 valid.
							for(int j=owner.insertBoxes.size()-1; j > -1; j--) {
								// A box the user deleted no longer holds the character at its
								// Position, and has nothing to write back.
								if(!owner.insertBoxes.get(j).isShownIn(editPane))
									continue;
								// Each box occupies one character at its offset. The +1 drops that
								// character, and the box's name is written back in its place.
								commentDisplayed = commentDisplayed.substring(0, owner.insertBoxes.get(j).getPosition().getOffset())
																		+ owner.insertBoxes.get(j).getName()
																		+ commentDisplayed.substring(owner.insertBoxes.get(j).getPosition().getOffset() + 1, commentDisplayed.length());
							}
							
							// Clearing all text leaves the entry unchanged.
							if(commentDisplayed != null && commentDisplayed.length() > 0){
								owner.narrativeModel.setElementAt(commentDisplayed, index);
								owner.narrativeList.updateUI();
							}
						}
				}
			}
			else{
				System.out.println("First click or last more than 600ms ago: " + delta + " row " + owner.narrativeList.locationToIndex(me.getPoint()));
				
				int prevIndeces[] = owner.narrativeList.getSelectedIndices();
				System.out.println("Selected rows before current click: " + Arrays.toString(prevIndeces) );
				
				m_row = owner.narrativeList.locationToIndex(me.getPoint());
				m_lastClickTime = new Date();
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
