package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpListener implements ActionListener {
 final DamagePanel owner;

      MoveUpListener(DamagePanel owner)
      {
              this.owner = owner;
       }
  
              public void actionPerformed(ActionEvent e)
              {
		int selected[] = owner.itemList.getSelectedIndices();
		
		// Works upward from the lowest index, so item 1 moves to 0 before item 2 moves to 1. Each
		// index is decremented so the selection follows the moved rows.
		for(int l=0;l<selected.length;l++)
		{
                  //Ignore (neither selected, nor remove from selection) if it and every selected item above it are the first items in the list
                  if(selected[l]==l)
                    continue;

		   owner.moveItem(selected[l], selected[l] - 1, owner.itemModel);
		   selected[l]--;
		}
		owner.itemList.setSelectedIndices(selected);
		owner.itemList.updateUI();
              }   
      
  }
