/*
 * Shows the end of a two-player duel from the shared settings and hands a result code back to the
 * activity that opened it: 2 for the menu, 1 for a restart. Player 1 wins only with a strictly
 * higher score, so a tie gives the cup and the congratulations to player 2.
 */
package com.altetix.table.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import c8.ViewDecorator;

import d8.BaseActivity;

import j8.AppSettings;
import j8.DuelSettings;

import com.altetix.table.R;

public class ResultDuelActivity extends BaseActivity implements View.OnClickListener
{
    @Override public final void onCreate(Bundle savedInstanceState) {
        super .onCreate( savedInstanceState );

        // back to menu by default
        setResult( 2 );

        // With the default of 2 set above, closing the screen any other way, such as with back,
        // also reports the menu choice.
        final ViewGroup rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_result_duel, null);
        setContentView(rootView);
        ViewDecorator.decorate(rootView, this);
        // Keeps a touch outside the window from closing it when it is shown as a dialog.
        setFinishOnTouchOutside( false );

        findViewById( R.id.bt_restart ).setOnClickListener( this );
        findViewById( R.id.bt_menu ).setOnClickListener( this );

        final DuelSettings settings = AppSettings.getInstance(this).settings;

        // cups
        final boolean player1Won = (settings.player1Score > settings.player2Score);
        ((ImageView)findViewById( R.id.img_player1 )).setImageResource( player1Won ? R.drawable.cup : R.drawable.cup_crack );
        ((ImageView)findViewById( R.id.img_player2 )).setImageResource( player1Won ? R.drawable.cup_crack : R.drawable.cup );

        // texts
        findViewById( R.id.txt_congratulations_player1 ).setVisibility( player1Won ? View.VISIBLE : View.GONE );
        findViewById( R.id.txt_congratulations_player2 ).setVisibility( player1Won ? View.GONE : View.VISIBLE );

        // scores
        final TextView score_player1_1 =  ((TextView)findViewById( R.id.txt_score_player1_1 ));
        final TextView score_player1_2 = ((TextView)findViewById( R.id.txt_score_player1_2 ));
        final TextView score_player2_1 =  ((TextView)findViewById( R.id.txt_score_player2_1 ));
        final TextView score_player2_2 =  ((TextView)findViewById( R.id.txt_score_player2_2 ));
        // Each player's panel repeats both scores in the same order, player 1 first.
        score_player1_1.setText("" + settings.player1Score);
        score_player1_2.setText("" + settings.player2Score);
        score_player2_1.setText("" + settings.player1Score);
        score_player2_2.setText("" + settings.player2Score);

        // color
        score_player1_1.setTextColor(ContextCompat.getColor(this, player1Won ? R.color.colorPlayer1 : R.color.colorGrayDark2 ));
        // The winner's panel shows both scores in the player colours, and the loser's panel shows
        // them in dark grey.
        score_player1_2.setTextColor(ContextCompat.getColor(this, player1Won ? R.color.colorPlayer2 : R.color.colorGrayDark2 ));
        score_player2_1.setTextColor(ContextCompat.getColor(this, player1Won ? R.color.colorGrayDark2 : R.color.colorPlayer1 ));
        score_player2_2.setTextColor(ContextCompat.getColor(this, player1Won ? R.color.colorGrayDark2 : R.color.colorPlayer2 ));
    }

    @Override public void onClick(View v)
    {
        final int id = v.getId();

        // Both buttons close the screen after choosing the code: restart sends 1 and menu sends 2.
        if (id == R.id.bt_restart)
        {
            setResult( 1 );
        }
        else if (id == R.id.bt_menu)
        {
            setResult( 2 );
        }

        finish();
    }

}
