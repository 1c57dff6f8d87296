/*
 * Drives the card-matching game: each tap on a card selects it, deselects it, or pairs it with the
 * selected card. State lives in WordGameAdapter's static fields (selectedCard, selectedView,
 * secondCard, score, inputEnabled), so all adapter instances share it. A pair matches when one
 * card's meaning equals the other's word, ignoring case. Matched cards are removed and the score
 * rises, and emptying the board saves settings and shows the next-game dialog.
 */
package com.privazo.solution.vocabulary.diamond.widget;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.settings.AppConfig;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.dialog.DialogDiamondGamePlayingLoadXML;
import com.privazo.solution.vocabulary.diamond.dialog.NextGameDialogBuilder;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.wrapper.IndexedWord;

final class CardClickListener implements View.OnClickListener{
	private WordGameAdapter adapter;
	private final int position;
	
	CardClickListener(WordGameAdapter adapter, final int position){
		this.adapter=adapter;
		this.position=position;
	}

	public final void onClick(final View view) {
		// inputEnabled stays false for the whole handling and is set again at the end, so a tap
		// arriving while it is false does nothing.
		if(WordGameAdapter.inputEnabled){
			WordGameAdapter.inputEnabled=false;
        	if(WordGameAdapter.selectedCard==null){
        		// A position at or beyond words.size() is ignored, and nothing is selected.
        		if(adapter.words.size()>position){
            		WordGameAdapter.selectedCard=new IndexedWord(position, adapter.words.get(position));
            		WordGameAdapter.selectedView=view;
            		String word=WordGameAdapter.selectedCard.getWord().getWord();
        			if(DialogDiamondGamePlayingLoadXML.voiceEnabled){
        				adapter.audioManager=(AudioManager)adapter.context.getSystemService(Context.AUDIO_SERVICE);
        				// With voice on, the music stream volume is set to AppConfig.defaultSize
        				// before speaking. A starred word speaks its meaning instead of its word.
        				adapter.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AppConfig.defaultSize, 0);
        				MainMenu.speak(WordGameAdapter.selectedCard.getWord().isStarred()?WordGameAdapter.selectedCard.getWord().getMeaning():word);
        			}
        			WordGameAdapter.showWord(adapter.context, WordGameAdapter.selectedCard.getWord());
        			n.b().a(MainMenu.currentCategory, "ACTION_PLAYING_GAME", WordGameAdapter.selectedCard.getWord().getWord(),1L);
            	}
            }
            else if(WordGameAdapter.selectedCard!=null && WordGameAdapter.selectedCard.getPosition()==position){
            	WordGameAdapter.selectedCard=null;
            	WordGameAdapter.selectedView=null;
                if(WordGameAdapter.score>0)WordGameAdapter.score--;
                WordGameAdapter.resetDialog();
            }
            else{
            	if(adapter.words.size()>position)
            	WordGameAdapter.secondCard=new IndexedWord(position, adapter.words.get(position));
            }
            // Either direction counts, ignoring case: the first card's meaning against the
            // second's word, or its word against the second's meaning.
            if(WordGameAdapter.selectedCard!=null && WordGameAdapter.secondCard!=null && (WordGameAdapter.selectedCard.getWord().getMeaning().equalsIgnoreCase(WordGameAdapter.secondCard.getWord().getWord()) || WordGameAdapter.selectedCard.getWord().getWord().equalsIgnoreCase(WordGameAdapter.secondCard.getWord().getMeaning()))){
            	adapter.playSound("match.mp3", false);
            	adapter.playSparkleEffect(view);
            	adapter.playSparkleEffect(WordGameAdapter.selectedView);
            	adapter.playBurstEffect(view);
            	
            	// remove the higher index first so the lower one stays valid
    			if(WordGameAdapter.selectedCard.getPosition() < WordGameAdapter.secondCard.getPosition()){
    				adapter.remove(adapter.words.get(WordGameAdapter.secondCard.getPosition()));
    				adapter.remove(adapter.words.get(WordGameAdapter.selectedCard.getPosition()));
    			}
    			else{
    				adapter.remove(adapter.words.get(WordGameAdapter.selectedCard.getPosition()));
    				adapter.remove(adapter.words.get(WordGameAdapter.secondCard.getPosition()));
    			}
    			// The gain is the selected word's length plus its meaning's length; for example,
    			// word "cat" with meaning "chat" adds 3 + 4 = 7.
    			WordGameAdapter.score= WordGameAdapter.score + WordGameAdapter.selectedCard.getWord().getWord().length()+WordGameAdapter.selectedCard.getWord().getMeaning().length();
    			// Two fewer cards are shown, because getCount uses visibleCount to cap how many
    			// words the grid displays.
    			adapter.visibleCount=adapter.visibleCount-2;
    			WordGameAdapter.selectedCard=null;
    			WordGameAdapter.secondCard=null;
    			// A zero count after removal ends the round. Settings are saved from
    			// MainMenu.state, the score is shown against MainMenu.pendingCount, and the
    			// next-game dialog and victory sound follow.
    			if(adapter.getCount()==0){
    				try{
	                    VocabularyDatabase.getInstance(adapter.context).saveSettings(MainMenu.state);
	                    n.b().a(MainMenu.currentCategory, "ACTION_FINISH_GAME","ACTION_FINISH_GAME",1L);
	                    DialogDiamondGamePlayingLoadXML.scoreView.setText(WordGameAdapter.score+"/"+MainMenu.pendingCount);
            			NextGameDialogBuilder nextGameDialogBuilder = new NextGameDialogBuilder(adapter.context);
            			Dialog nextGameDialog = nextGameDialogBuilder.createDialog();
            			nextGameDialog.show();
    	    			adapter.playSound("victory.mp3", false);
    				}
    				catch(Exception ex){
    				}
    			}
    			WordGameAdapter.resetDialog();
            }
            else{
            	// On a mismatch the selected card stays chosen and only the second card is
            	// dropped. The two-point penalty is applied only when the score is at least 2.
            	if(WordGameAdapter.selectedCard!=null && WordGameAdapter.secondCard!=null && !WordGameAdapter.selectedCard.getWord().getMeaning().equalsIgnoreCase(WordGameAdapter.secondCard.getWord().getWord())){
            		WordGameAdapter.secondCard=null;
            		adapter.playSound("wrong.mp3", false);
            		if(WordGameAdapter.score>=2){
            			WordGameAdapter.score= WordGameAdapter.score - 2;
            		}
            	}
            	else{
            		// This path also runs right after a first selection, when secondCard was
            		// already null.
            		WordGameAdapter.secondCard=null;
            	}
            }
            adapter.notifyDataSetChanged();
			WordGameAdapter.inputEnabled=true;
		}
	}
}
