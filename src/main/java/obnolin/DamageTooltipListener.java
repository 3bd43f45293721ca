/*
 * Shows a formatted tooltip for a damage list row whose text is over 50 characters, and clears it
 * otherwise, on each mouse move.
 */
package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DamageTooltipListener extends MouseMotionAdapter{
	
	DamagePanel panel;
	
	DamageTooltipListener(DamagePanel panel){
		this.panel = panel;
	}
	
	public void mouseMoved(MouseEvent e){
		int index = panel.damageList.locationToIndex(e.getPoint());
		// An empty list gives -1, which fails the index check.
		if(index >= 0 && panel.damageModel.get(index).toString().length() > 50){
			panel.damageList.setToolTipText(DamagePanel.formatToolTip(panel.damageModel.get(index).toString()));	
			super.mouseMoved(e);			
		}
		else{
			panel.damageList.setToolTipText("");
		}
	}
}
