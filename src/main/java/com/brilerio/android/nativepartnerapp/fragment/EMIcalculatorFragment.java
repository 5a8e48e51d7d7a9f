/*
 * Computes a monthly loan instalment from a loan amount, an annual interest rate in percent and a
 * term in years. Each input has an EditText and a SeekBar that mirror each other: typing moves the
 * bar, and moving the bar rewrites the text. Every change calls calculateEmi, which writes the
 * formatted result into emi. The amount field keeps grouping commas, so the amount is stored as
 * text in the amount field and the commas are stripped only before parsing. The interest and year
 * watchers reject values above 36 and 46. Any input that cannot be parsed is caught and logged,
 * and emi keeps its last value.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.utils.Constants;

import java.util.Locale;

public class EMIcalculatorFragment extends Fragment {
    /**
     * Holds the most recent loan amount text; it may contain grouping commas, as in "250,000", and
     * it is null until the amount watcher or the amount bar first sets it.
     */
    private TextView emi;
    private String amount;
    /**
     * Overwritten on every calculateEmi call; after a call, rate holds the monthly fraction and
     * time the number of months, not the values that were typed.
     */
    double emiValue;
    double principal;
    double rate;
    double time;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v= inflater.inflate(R.layout.fragment_emi_calculator, container, false);
        final EditText tv_loan_amount = v.findViewById(R.id.et_loan_amount);
        final EditText tv_interest = v.findViewById(R.id.et_interest);
        final EditText tv_year = v.findViewById(R.id.et_year);
        emi = v.findViewById(R.id.emi);
        SeekBar loan_amountseekBar = v.findViewById(R.id.loan_amount);
        SeekBar loan_interest = v.findViewById(R.id.loan_interest);
        SeekBar loan_year = v.findViewById(R.id.loan_year);


        tv_loan_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Commas are stripped before parsing because the field itself shows grouped
                    // digits.
                    String numberString = charSequence.toString().replaceAll(",", "");
                    int number = 0;
                    // Fewer than 11 characters keeps parseInt within int range; ten digits can
                    // still exceed 1,000,000,000, which the next check catches.
                    if (numberString.length() < 11) {
                        number = Integer.parseInt(numberString);
                        // 1000000001 is 1,000,000,001, so the largest accepted amount is exactly
                        // 1,000,000,000.
                        if (number < 1000000001){
                            // The raw text is stored with any commas; calculateEmi strips them
                            // itself.
                            amount=charSequence.toString();
                            if(amount==null){
                                amount=tv_loan_amount.getText().toString();
                            }

                            // Keeps the cursor at the end after the text is rewritten with commas.
                            tv_loan_amount.setSelection(tv_loan_amount.length());
                            int percentage=Integer.parseInt(amount.replaceAll(",",""));
                            // Setting the bar calls its listener when the value changes, which
                            // rewrites this field as "%,d" and runs this watcher again. On that
                            // second pass the value is the same, so no further callback follows.
                            loan_amountseekBar.setProgress(percentage);
                            calculateEmi(amount,tv_interest.getText().toString(),tv_year.getText().toString());
                        }else{
                            Constants.toastMessage(getActivity(),"Number exceeded");
                        }
                    }else{
                        Constants.toastMessage(getActivity(),"Number exceeded");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tv_interest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String a = charSequence.toString();
                    // Rates up to 36 are taken. For example, "12.75" passes and "40" shows the
                    // toast.
                    if (a.isEmpty() || Double.parseDouble(a) <= 36) {
                        // Before either amount listener has stored a value, amount is null, so the
                        // current field text is used.
                        if(amount==null){
                            amount=tv_loan_amount.getText().toString();
                        }

                        // Moves the cursor to the end, because the interest bar's listener
                        // replaces this text.
                        tv_interest.setSelection(tv_interest.length());
                        try {
                            // Only whole-number rates move the bar; for "12" the bar goes to 12.
                            int percentage = Integer.parseInt(charSequence.toString());
                            loan_interest.setProgress(percentage);
                        }catch (Exception e){
                            // For "12.75" a becomes "12.75", and for "12." it becomes "12.0". For
                            // empty text this parse throws again, so the outer catch skips the
                            // calculation.
                            a=String.valueOf(Double.parseDouble(charSequence.toString()));
                        }


                        calculateEmi(amount,a,tv_year.getText().toString());
                    }
                    else{
                        // Nothing is recalculated for a rejected rate, so emi keeps the last
                        // result.
                        Constants.toastMessage(getActivity(),"Please can not enter more than 36");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tv_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String b;
                try {
                    b = charSequence.toString();
                    // Up to 46 years are taken. For example, "12.5" passes and "50" shows the
                    // toast.
                    if (b.isEmpty() || Double.parseDouble(b) <= 46) {
                        // The same fallback as in the interest watcher: the amount is read from
                        // the field until a listener has stored it.
                        if(amount==null){
                            amount=tv_loan_amount.getText().toString();
                        }

                        tv_year.setSelection(tv_year.length());
                        try {
                            // Whole years move the bar; "12.5" fails here and is passed on as
                            // "12.5" through the catch below.
                            int percentage = Integer.parseInt(charSequence.toString());
                            loan_year.setProgress(percentage);
                        }catch (Exception e){
                           // An empty field throws here as well, so the outer catch prevents a
                           // calculation for an empty term.
                           b=String.valueOf(Double.parseDouble(charSequence.toString()));
                        }

                        calculateEmi(amount,tv_interest.getText().toString(),b);
                    }else{
                        Constants.toastMessage(getActivity(),"Please can not enter more than 46");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        loan_amountseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The amount is stored without commas, for example "250000".
                amount=""+i;
                // Formats with US grouping, so 250000 becomes "250,000"; this setText also runs
                // the amount watcher.
                tv_loan_amount.setText(String.format(Locale.US, "%,d", i));
                calculateEmi(amount,tv_interest.getText().toString(),tv_year.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        loan_interest.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // This setText runs the interest watcher, which calculates once, and the line
                // below calculates a second time.
                tv_interest.setText(""+i);

                if(amount==null){
                    amount=tv_loan_amount.getText().toString();
                }
                calculateEmi(amount,tv_interest.getText().toString(),tv_year.getText().toString());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        loan_year.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Like the interest bar, this triggers the year watcher before the explicit
                // calculation below.
                tv_year.setText(""+i);

                if(amount==null){
                    amount=tv_loan_amount.getText().toString();
                }

                calculateEmi(amount,tv_interest.getText().toString(),tv_year.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // The layout's initial amount text must be a plain integer without commas, or parseInt
        // throws out of onCreateView.
        int loanAmount=Integer.parseInt(tv_loan_amount.getText().toString());
        // The listeners are already attached, so this setText runs the amount watcher, which
        // stores amount and syncs the amount bar.
        tv_loan_amount.setText(String.format(Locale.US, "%,d", loanAmount));
        // Produces the first result from the layout's initial values before the user changes
        // anything.
        calculateEmi(tv_loan_amount.getText().toString(),tv_interest.getText().toString(),tv_year.getText().toString());
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void calculateEmi(String amount,String interestRate,String period){
        // Only the amount is stripped of commas; the rate and term fields are never grouped.
        String a = amount.replaceAll(",","");
        try {
            // The values are parsed as float and widened to double, so the stored fields carry
            // float precision.
            this.principal = Float.parseFloat(a);
            this.rate = Float.parseFloat(interestRate);
            this.time = Float.parseFloat(period);
            // Turns an annual percentage into a monthly fraction: 12 becomes 12/1200 = 0.01.
            this.rate=this.rate/1200;
            System.out.print("one month interest= "+ rate +"\n");
            // Years become months; 1.5 years gives 18.0. For 100000 at 12% over 1 year, (1.01)^12
            // ≈ 1.126825, so the instalment is 100000 × 0.01 × 1.126825 / 0.126825 ≈ 8884.88.
            this.time = this.time *12;
            System.out.print("one month period= "+this.time +"\n");

            // A rate of 0 would give 0/0, so the principal is then spread evenly over the months.
            emiValue = (principal * rate * Math.pow((1 + rate), this.time)) / (Math.pow((1 + rate), this.time) - 1);
            if (rate == 0) {
                emiValue = principal / this.time;
            }
            // The rounded value is written with a decimal point, as parseDouble reads it, and then
            // shown in the device's own format.
            String result = String.format(Locale.US, "%.2f", emiValue);
            emi.setText(String.format("%,.2f",Double.parseDouble(result)));

        }catch (Exception e){
            // Empty or non-numeric input ends here, and emi keeps showing its previous value.
            System.out.print(e);
        }
    }
}
