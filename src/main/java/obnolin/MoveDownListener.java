package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownListener implements ActionListener {

    final DamagePanel owner;

              
              MoveDownListener(DamagePanel owner)
              {
                this.owner = owner;
              }
  
              public void actionPerformed(ActionEvent e)
              {
		int selected[] = owner.itemList.getSelectedIndices();
		
		// Works downward from the highest index, so item 5 moves to 6 before item 4 moves to 5.
		// Each index is incremented so the moved rows stay selected.
		for(int l=selected.length-1;l>-1;l--)
		{
                  //Ignore if it and every selected item below it are the last items in the list
                  if(selected[l]==owner.itemModel.size()-selected.length+l)
                    continue;

		   owner.moveItem(selected[l], selected[l] + 1, owner.itemModel);
		   selected[l]++;
		}
		owner.itemList.setSelectedIndices(selected);
		owner.itemList.updateUI();
              }   
      
  }
