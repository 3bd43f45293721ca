/*
 * Opens an editor for a narrative in the owner's commentList when the same row is pressed twice
 * within 600 ms. The editor is a JTextPane holding the narrative. Each "<<...>>" marker that
 * Insert.getInsertWithName resolves is replaced there by that insert's InsertComboBox, which is
 * anchored by a document Position and recorded in owner.insertBoxes. On OK in the modal dialog,
 * each box still present gives its selected item in place of its character, and the result is
 * stored back in owner.narratives at that row. Key presses in the pane go to the owner through
 * NarrativeKeyListener.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.Dimension;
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

class CommentDialogMouseListener extends MouseAdapter {
  
   /**
    * Row under the first press of a possible double click, from commentList.locationToIndex; the
    * next press must hit the same row.
    */
   int selectedIndex;
   /**
    * Time of that first press; null until the first press ever, which is only recorded.
    */
   Date lastClickTime;
   
  

  	CommentDialogMouseListener(DamagePanel owner)
	{
          this.owner =owner;
	}

        	
	public void mouseEntered(MouseEvent evt)
	{


	}
	public void mouseExited(MouseEvent evt)
	{


	}
	public void mouseClicked(MouseEvent evt)
	{
    
        

        //Ignore single clicks.

		
  }

        
	/**
	 * A press completes a double click only if it hits the recorded row less than 600 ms after the
	 * recorded press; otherwise it becomes the new recorded press. For example, row 2 at 0 ms then
	 * row 2 at 350 ms opens the editor, while row 2 then row 3, or row 2 again at 700 ms, only
	 * records the later press.
	 */
	public void mousePressed(MouseEvent evt)
	{
             
              //Only respond to double click in commentList
              if(lastClickTime==null)
              {
                  lastClickTime = new Date();
                  selectedIndex = owner.commentList.locationToIndex(evt.getPoint());
                  System.out.println("Date was null, selected index: " + selectedIndex );
                  return;
              }
              else
              {
                  Date thisClickTime = new Date();
                  long delta = thisClickTime.getTime() - lastClickTime.getTime();
                  System.out.println("Date was not null: selected index: " + selectedIndex + " current selection: " + owner.commentList.locationToIndex(evt.getPoint()));
                  if(delta>=600||selectedIndex!=owner.commentList.locationToIndex(evt.getPoint()))
                  {
                        System.out.println("First Click: " + owner.commentList.locationToIndex(evt.getPoint()));
                        lastClickTime = new Date();   
                        selectedIndex = owner.commentList.locationToIndex(evt.getPoint());
                  }
                  else
                  {
                        System.out.println("Double click in less that 1 second: " + delta );
                        
          int index = owner.commentList.locationToIndex(evt.getPoint());

		// With no narratives there is nothing to edit, and the press does nothing further.
		if(owner.narratives.size()>0){
                  ArrayList inserts = new ArrayList();
		      // insertBoxes is replaced for each edit, so the OK handling below sees only the
		      // boxes of this pane.
		      owner.insertBoxes = new ArrayList();
                  JTextPane ta = new JTextPane();

                  Document doc = ta.getDocument();
                  //Forward key presses in the comment text to the owner
                  ta.addKeyListener(new NarrativeKeyListener(this));
                  //Let's monitor the addition and removal of components!
                  ta.addContainerListener(new ContainerLogListener(this));
                      
                  // The pane starts with the raw narrative, markers included, its line breaks made
                  // single "\n" characters as the document keeps them. The markers are then removed
                  // from the document one by one.
                  ta.setText(owner.narratives.elementAt(index).toString().replaceAll("\r\n?", "\n"));

                  // A second copy that tracks the document: each marker removed from the document
                  // is collapsed here to one "X". That matches the single character the embedded
                  // box takes, so offsets found in search are valid document offsets.
                  String search = owner.narratives.elementAt(index).toString().replaceAll("\r\n?", "\n");

                  //Initialize a bunch of variables used to move over the narrative while removing inserts
                  int CurrentInsertStartPositionInNarrative=0;
                  int CurrentInsertEndPositionInNarrative=0;
                  int NextInsertStartPositionInNarrative=0;
                  int NextInsertEndPositionInNarrative=0;
                  int CurrentInsertStartPositionInDoc=0;
                  int CurrentInsertEndPositionInDoc=0;
                  // start is where the next "<<" search begins; it moves past skipped markers and
                  // stays on the placeholder of one just replaced.
                  int start=0;
                  int end=-1;
                  int next=0;

                  
                  // Worked case: in "see <<Size>> ok" the marker starts at 4 and ">>" is at 10, so
                  // the name is "<<Size>>" (8 characters). If it resolves, search becomes "see X
                  // ok" and start stays 4. The next search then finds no "<<", which ends the
                  // loop.
                  while(search.indexOf("<<", start)>=0)
                   {
                                              
                            CurrentInsertStartPositionInNarrative=search.indexOf("<<", start);

                                                       
                            NextInsertEndPositionInNarrative=search.indexOf(">>", CurrentInsertStartPositionInNarrative+2);
                            
                            NextInsertStartPositionInNarrative=search.indexOf("<<", CurrentInsertStartPositionInNarrative+2);

                            //If there is no closing ">>" then bail out...
                            System.out.println("Current << is at " + CurrentInsertStartPositionInNarrative + ", next >> is at " + NextInsertEndPositionInNarrative + ", next << is at " +  NextInsertStartPositionInNarrative);

                            if(NextInsertEndPositionInNarrative==-1)
                              break;

                            //If we encounter nested insert markers or we have a more deeply nested insert then treat this like the text
                            //isn't an insert marker.

                            if((NextInsertStartPositionInNarrative==-1&&NextInsertEndPositionInNarrative>CurrentInsertStartPositionInNarrative)||
                                  NextInsertEndPositionInNarrative<NextInsertStartPositionInNarrative)
                            {
                                                            
                              // The name keeps both markers, so getInsertWithName is given
                              // "<<Size>>" and not "Size".
                              String InsertName = search.substring(CurrentInsertStartPositionInNarrative, NextInsertEndPositionInNarrative + 2);
                              System.out.println("Insert Name is: " + InsertName);
                              // An unresolved name gives null; that marker stays as plain text and
                              // the scan moves past its "<<" below.
                              Insert insert = Insert.getInsertWithName(InsertName);
                              inserts.add(insert);
                                                            
                              if(insert!=null)
                              {
                                //Create a combo box for this insert and keep track of it
                                
                                InsertComboBox icb = insert.getInsertCombobox();
                                // Capping the maximum at the preferred size keeps the box from
                                // stretching in the text line; up to 26 items show in its
                                // drop-down.
                                icb.setMaximumSize(icb.getPreferredSize());
                                icb.setMaximumRowCount(26);
                                owner.insertBoxes.add(icb);
                                                               
                                // The caret is placed at the marker so that insertComponent below
                                // puts the box where the marker was.
                                ta.setCaretPosition(CurrentInsertStartPositionInNarrative);

                                try
                                {
                                  System.out.println("Doc: '" +  doc.getText(0, doc.getLength()) + "'");
                                  System.out.println("Text in doc at " + CurrentInsertStartPositionInNarrative + " is '" +  doc.getText(CurrentInsertStartPositionInNarrative, InsertName.length()) + "'");
                                  // The whole marker is removed, so the document holds one
                                  // character less than search until the box is inserted.
                                  doc.remove(CurrentInsertStartPositionInNarrative, InsertName.length());
                                                                    
                                  //Replace the insert name in the search with a single placeholder character

                                  System.out.println("Narrative pre replacement: " + search);
                                  search = search.substring(0, CurrentInsertStartPositionInNarrative) + "X" + search.substring(NextInsertEndPositionInNarrative + 2, search.length());
                                  System.out.println("Narrative post replacement: " + search);
                                  start = CurrentInsertStartPositionInNarrative;
                                  
                                }
                                catch(Exception e)
                                {
                                  System.out.println("Error removing text");
                                  e.printStackTrace();
                                }

                                // insertComponent adds one character carrying the box at the
                                // caret, which lines the document up with the "X" in search again.
                                ta.insertComponent(icb);

                                try
                                {
                                  // A Position moves with later insertions and removals before it,
                                  // so after editing it still gives the offset of the box's
                                  // character.
                                  icb.setPosition(doc.createPosition(CurrentInsertStartPositionInNarrative));
                                  Position p = icb.getPosition();
                                  if(p!=null)
                                    System.out.println("Current Position: " + p.getOffset());
                                  else
                                    System.out.println("Position is null immediately after setting it");
                                  System.out.println("Current Insert Locations After Setting: ");
                                  for(int i=0;i<owner.insertBoxes.size();i++)
                                  {
                                    p = owner.insertBoxes.get(i).getPosition();
                                    if(p!=null)
                                    {
                                        System.out.println("Position: " + p.getOffset());
                                    }
                                    else
                                    {
                                        System.out.println("Position is null");
                                    }
                                  }
                                }
                                catch(BadLocationException e)
                                {
                                  System.out.println("Bad Position Location");
                                }                               
                              }
                              else
                              {
                                    
                                    start=CurrentInsertStartPositionInNarrative + 2;
                                    System.out.println("Not a real insert or an error");
                              }
                            }
                            else
                              start=CurrentInsertStartPositionInNarrative +2;
                            //End determination of insert names on current narrative

        }

                                System.out.println("Current Insert Locations: ");
                                for(int i=0;i<owner.insertBoxes.size();i++)
                                {
                                  Position p = owner.insertBoxes.get(i).getPosition();
                                  if(p!=null)
                                  {
                                      System.out.println("Position: " + p.getOffset());
                                  }
                                  else
                                  {
                                      System.out.println("Position is null");
                                  }
                                }

		      // Pane and scroll pane are fixed at 500 by 350 pixels, the same size set on the
		      // dialog below.
		      ta.setMinimumSize(new Dimension(500, 350));
                  ta.setMaximumSize(new Dimension(500, 350));
                  ta.setPreferredSize(new Dimension(500, 350));
                  JScrollPane sp = new JScrollPane(ta);
                  sp.setPreferredSize(new Dimension(500, 350));
                  SpellChecker.register(ta); 
                  ta.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
                  ta.addMouseListener(new InsertMenuListener());
                  Object options[] = {"OK","Cancel"};
                  // With custom options, the pane's value becomes the String of the pressed
                  // button, "OK" or "Cancel".
                  JOptionPane pane = new JOptionPane(sp,JOptionPane.PLAIN_MESSAGE,JOptionPane.DEFAULT_OPTION ,null,options,options[0]);

                  // createDialog gives a modal dialog, so setVisible(true) below returns only once
                  // it is closed.
                  JDialog dialog = pane.createDialog(Main.mainFrame,"Enter comment text");
                                    
                  dialog.addComponentListener(new FocusOnShowListener(this, ta));

                  dialog.setMinimumSize(new Dimension(500, 350));
                  dialog.setMaximumSize(new Dimension(500, 350));
                  dialog.setPreferredSize(new Dimension(500, 350));

                  dialog.setLocationRelativeTo(null);
                  dialog.setVisible(true);
                  

                      String text="";
                      // Only a button press leaves a String value. Cancel passes this test but
                      // fails the "OK" check, so it writes nothing either.
                      if(pane!=null&&pane.getValue()!=null&&pane.getValue().getClass()==new String().getClass())
                      {
                          String value = (String)pane.getValue();
                          dialog.dispose();
                          if(value!=null&&value.equals("OK"))
                          {
                                // In this text each embedded box counts as one character, at the
                                // offset its Position now reports.
                                text=ta.getText();


                                String part1 = "";
                                String part2 = "";
                                String text1 = text;
                                Collections.sort(owner.insertBoxes, new InsertPositionComparator());
                                
                                //Replace each combo box placeholder with its selected value, last one first
                                for(int i=owner.insertBoxes.size()-1;i>-1;i--)
                                {
                                    // A box the user deleted no longer holds the character at its
                                    // Position, and has nothing to replace.
                                    if(!owner.insertBoxes.get(i).isShownIn(ta))
                                        continue;
                                    // Each replacement changes the length only from its own offset
                                    // on, so working from the highest offset down keeps lower
                                    // offsets correct. Example: in "see ? ok" with the box
                                    // character at 4 and "large" selected, part1 is "see ", the +1
                                    // skips the box character, and the result is "see large ok".
                                    part1 = text1.substring(0, owner.insertBoxes.get(i).getPosition().getOffset());
                                    // The cast means each box's selected item must be a String.
                                    part2 = (String)owner.insertBoxes.get(i).getSelectedItem();
                                    text1 = part1 + part2 + text1.substring(owner.insertBoxes.get(i).getPosition().getOffset()+1, text1.length());
                                }
                                                                                                
                                
                                // An empty result leaves the stored narrative as it was; otherwise
                                // updateUI redraws the list with the new text.
                                if(text1!=null&&text1.length()>0)
                                   {
                                      owner.narratives.setElementAt(text1, index);
                                      owner.commentList.updateUI();
                                   }
                          }
                       }
                       else
                       {
                          // The window was closed without a button, so the narrative is left
                          // unchanged.
                          dialog.dispose();
                       }
                  		  
                  }
                
                
                  }
              }
              
	} //end of mousePressed



        /**
         * The DamagePanel whose commentList, narratives and insertBoxes are read and written here.
         */
        final DamagePanel owner;

}
