/*
 * Shows a formatted tooltip for a narrative list row whose text is over 50 characters, and clears
 * it otherwise, as the mouse moves.
 */
package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class NarrativeTooltipListener extends MouseMotionAdapter{
	
	DamagePanel panel;
	
	NarrativeTooltipListener(DamagePanel panel){
		this.panel = panel;
	}
	
	public void mouseMoved(MouseEvent e){
		int index = panel.narrativeList.locationToIndex(e.getPoint());
		// An empty list gives -1 from locationToIndex, which fails the index check.
		if(index >= 0 && panel.narrativeModel.get(index).toString().length() > 50){
			panel.narrativeList.setToolTipText(DamagePanel.formatToolTip(panel.narrativeModel.get(index).toString()));	
			super.mouseMoved(e);			
		}
		else{
			panel.narrativeList.setToolTipText("");
		}
	}
}
