/*
 * Shows a formatted tooltip for an item list row whose text is over 50 characters, and clears it
 * otherwise, on each mouse move.
 */
package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ItemTooltipListener extends MouseMotionAdapter {
	
	DamagePanel panel;

	ItemTooltipListener(DamagePanel panel){
		this.panel = panel;
	}
	
	public void mouseMoved(MouseEvent e){
		int index = panel.itemList.locationToIndex(e.getPoint());
		// An empty list gives -1, which fails the index check.
		if(index >= 0 && panel.itemModel.get(index).toString().length() > 50){
			panel.itemList.setToolTipText(DamagePanel.formatToolTip(panel.itemModel.get(index).toString()));	
			super.mouseMoved(e);			
		}
		else{
			panel.itemList.setToolTipText("");
		}
	}
}
