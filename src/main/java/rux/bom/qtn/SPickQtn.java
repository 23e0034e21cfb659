/*
 * Shows a picklist question as one toggle button per option, using check boxes for an MPickQtn and
 * radio buttons otherwise. Button i stands for picklist option i, so every lookup indexes the
 * options list with the button index. bind copies the stored answer into the checked states,
 * onPress tracks presses and may advance, and save writes the checked option names back.
 */
package rux.bom.qtn;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rux.app.R;
import rux.bom.OptData;
import rux.bom.QtnData;
import rux.misc.Global;
import rux.widget.PickListButton;
import rux.ws.Tuple;
import rux.ws.WSHelper;

public class SPickQtn extends QtnGui {

	/**
	 * Set from the runtime class, so this one class serves both single and multiple choice.
	 */
	final boolean multi = this instanceof MPickQtn;

	CompoundButton[] buttons;
	/**
	 * Count of checked buttons as of the last press; save uses it to choose between clearing and
	 * storing the answer.
	 */
	int pressed;
	PickListButton[] butn;
	
	public SPickQtn(QtnData data) {
		super(data);
	}
	
	@Override 
	public boolean canOk() {
		return super.canOk(); }
	
	@Override
	protected void addAnswerGui(LinearLayout l) {
		// Buttons are built only on the first call; later calls reuse them, calling
		// removeParentViews first, because an Android view cannot be added to a second parent.
		if (!created) {
			List<OptData> options = data.getPicklist().getOptions();
			int size = options.size();
			buttons = new CompoundButton[size];
			butn = new PickListButton[size];
			int p = l.getContext().getResources().getDimensionPixelSize(R.dimen.compound_padding);
			for (int i=0; i<size; i++) {
				final int idx = i;
				try{
				buttons[i] = multi ? new CheckBox(l.getContext()) : new RadioButton(l.getContext());
				buttons[i].setText(options.get(i).getText());
				buttons[i].setPadding(p, p, p, p);
				buttons[i].setButtonDrawable(R.drawable.icon_tick_off);
				buttons[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.compound_button, 0);
				buttons[i].setTextColor(l.getResources().getColor(R.color.qnr_answer_text));
				buttons[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
				buttons[i].setBackgroundResource(R.drawable.survey_button);
				buttons[i].setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) { onPress(idx); }
				});

				// Hide options whose picklist rule or binary digit rule does not hold
				if((!options.get(i).getPicklistRule().isEmpty()
						&& !WSHelper.appRuleInterpretor(options.get(i).getPicklistRule()))
					|| !WSHelper.binaryRuleInterpretor(options.get(i).getBinaryDigitPos())){
					buttons[i].setVisibility(View.GONE);
				}
				else {
					buttons[i].setVisibility(View.VISIBLE);
				}
			}
				catch(Exception e)
				{
					Log.d("addAnswerGui", "addAnswerGui "+e.getMessage());
				}
			}
			created = true;
		} 
		else if (buttons.length>0) removeParentViews(buttons[0]);
		
		int m = l.getContext().getResources().getDimensionPixelSize(R.dimen.compound_margin);
		LayoutParams lp;
		for(int i=0; i<buttons.length; i++) {
			lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// For client code "78" each button gets margins on all sides and a minimum height of
			// 80 pixels; otherwise it gets only top and bottom margins.
			if (Global.ACTIVE_CLIENT.equals("78")) {
				lp.setMargins(m, m, m, m);
				buttons[i].setMinHeight(80);
			} else lp.setMargins(0, m, 0, m);
			l.addView(buttons[i], lp);
		}
	}

	@Override
	public void bind() {
		if (multi) {
			Object val = data.getAnswer().getValue();
			// A stored value that is not a List counts as no answer and leaves every button
			// unchecked.
			setMultiAnswer(val instanceof List ? (List<Tuple>)val : null);
		} else {
			setSingleAnswer(data.getAnswer().getStringVal());
		}
	}
	
	@Override
	public boolean save() {
		if (modified) {
			// Nothing is written unless a press changed something. For example, with options A, B,
			// C and A and C checked, the answer becomes a vector of string tuples [A, C] in option
			// order.
			setAnswered(pressed > 0);
			if(pressed==0) 	data.setAnswer(null,null); 
			else if (multi) data.setAnswer("vector", getMultiAnswer(pressed));
			else 			data.setAnswer("string", getSingleAnswer());
			modified = false;
			return true;
		}
		return false;
	}
	
	
	
	protected void onPress(int idx) {
		pressed = countPressed();
		// The radio buttons are not grouped, so single mode unchecks the other buttons itself once
		// a second one is checked.
		if (!multi && pressed > 1) {
			resetExcept(idx);
			pressed = 1;
		}
		setAnswered(pressed >0);
		onChange();
		if(!multi){
			// A single pick moves on when the subtext is null or empty, when the name ends in
			// "_qt", or when the activity's check box value is set.
			if(data.getSubText().isNullValue())					nextQtn();
			else if(data.getSubText().isEmptyString())			nextQtn();
			else if(data.getName().endsWith("_qt") || qnrAct.getCheckBoxValue())	nextQtn();
		}
	}
	
	protected int countPressed() {
		int p = 0;
		for(int i=0;i<buttons.length; i++) if(buttons[i].isChecked()) p++;
		return p;
	}

	protected void resetExcept(int except) {
		for(int i=0; i<buttons.length; i++) 
			if (i != except && buttons[i].isChecked()) 
				buttons[i].setChecked(false);
	}
	
	protected String getSingleAnswer() {
		for (int i=0; i< buttons.length; i++) 
			if(buttons[i].isChecked())
				return data.getPicklist().getOptions().get(i).getName();
		// No checked button gives null, which save never reaches because pressed is then zero.
		return null;
	}
	
	protected void setSingleAnswer(String ans) {
		for (int i=0; i<buttons.length; i++)
			buttons[i].setChecked(data.getPicklist().getOptions().get(i).getName().equals(ans));
	}
	
	protected List<Tuple> getMultiAnswer(int pressed) {
		List<Tuple> l = new ArrayList<Tuple>();
		for (int i=0; i<buttons.length; i++)
			if (buttons[i].isChecked()) 
				l.add(new Tuple(null, "string", data.getPicklist().getOptions().get(i).getName()));
		return l;
	}

	protected void setMultiAnswer(List<Tuple> ans) {
		// The TreeMap orders its keys naturally, so stored values must be comparable with the
		// String option names used for lookup.
		Map<Object, Boolean> tm = new TreeMap<Object, Boolean>();
		int size = ans == null ? 0 : ans.size();
		for (int i=0; i<size; i++) {
			Object o = ans.get(i).getValue();
			if (o != null) tm.put(o, true);
		}
		for (int i=0; i<buttons.length; i++)
			buttons[i].setChecked(tm.get(data.getPicklist().getOptions().get(i).getName()) != null);
	}
		
}
