/*
 * Computes a monthly loan instalment from an amount, an annual rate in percent and a term in
 * years, but only when btn_cal is tapped. The click reads the three fields and passes their text
 * to calculateEmi. calculateEmi uses float arithmetic, keeps each step of the calculation in a
 * field, and writes the rounded result into emi.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brilerio.android.nativepartnerapp.R;

import java.util.Locale;

public class EMIcalculatorFragmentCopy extends Fragment {
    private  EditText et_loan_amount;
    private EditText et_interest;
    private EditText et_tenure;
    private TextView emi;
    private String amount;
    /**
     * Each calculation overwrites these fields, so after a tap they hold that run's steps: months,
     * the monthly rate, (1+rate)^months, and the numerator and denominator.
     */
    float principal;
    float annualRate;
    float rate;
    float years;
    float months;
    float emiValue;
    float pow;
    float numerator;
    float denominator;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v= inflater.inflate(R.layout.fragment_emi_calculator_copy, container, false);
         et_loan_amount = v.findViewById(R.id.et_loan_amount);
         et_interest = v.findViewById(R.id.et_interest);
         et_tenure = v.findViewById(R.id.et_tenure);

         emi = v.findViewById(R.id.emi);


        Button btn_cal = v.findViewById(R.id.btn_cal);

        // There are no text watchers, so editing a field changes nothing until the next tap.
        btn_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculateEmi(
                        et_loan_amount.getText().toString(),
                        et_interest.getText().toString(),
                        et_tenure.getText().toString()
                );
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Same formula as EMIcalculatorFragment.calculateEmi, but commas are not stripped here. "1,000"
     * fails to parse and emi stays unchanged.
     */
    public void calculateEmi(String amount,String interestRate,String period){
        try {
            principal = Float.parseFloat(amount);
            annualRate = Float.parseFloat(interestRate);
            this.years = Float.parseFloat(period);
            // A term of 2.5 years becomes 30 months.
            this.months = years * 12.0f;
            // The annual percent is divided by 12 and then by 100; 9 gives 0.0075.
            this.rate = ((annualRate/12.0f)/100.0f);
            // The power is computed in double precision and then narrowed back to float.
            this.pow = (float) Math.pow(1.0f + rate, this.months);
            this.numerator = (principal * rate) * pow;
            // A rate of 0 makes both the numerator and the denominator 0, so the principal is then
            // spread evenly over the months.
            this.denominator = pow - 1.0f;
            this.emiValue = rate == 0 ? principal / months : numerator / denominator;
            String result = String.format(Locale.US, "%.2f", emiValue);
            emi.setText(String.format("%,.2f",Double.parseDouble(result)));
        }catch (Exception e){
            // An empty or non-numeric field, as well as a comma in the amount, ends here, and the
            // last result stays on screen.
            System.out.print(e);
        }


    }
}
