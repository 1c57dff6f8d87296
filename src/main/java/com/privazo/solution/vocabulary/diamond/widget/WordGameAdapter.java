/*
 * Shows the game's word cards in a grid and holds the state it shares with CardClickListener.
 * getView binds each card's text, background and animations, and gives each card a new
 * CardClickListener for its position. getCount limits how many words are shown through
 * visibleCount. The static helpers resetDialog and showWord write to
 * DialogDiamondGamePlayingLoadXML's static views, while the effect and sound methods react to a
 * match.
 */
package com.privazo.solution.vocabulary.diamond.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.settings.AppConfig;
import com.privazo.solution.vocabulary.diamond.dialog.DialogDiamondGamePlayingLoadXML;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.CourseInfo;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.model.wrapper.IndexedWord;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public final class WordGameAdapter extends ArrayAdapter<Word>{
    
	/**
	 * These fields are static, so one selection and one score are shared by every adapter
	 * instance. The constructor resets score but not the card fields.
	 */
	public static IndexedWord selectedCard=null;
	public static View selectedView=null;
	public static IndexedWord secondCard=null;
	public static boolean inputEnabled=true;
	Context context;
    List<Word> words;
    public static int score=0;
    /**
     * Cards on screen start at twice spanCount times columnCount, so spanCount 3 and columnCount 4
     * give 24. CardClickListener lowers it by 2 per match.
     */
    int visibleCount=(AppConfig.spanCount<<1)*AppConfig.columnCount;
    AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    /**
     * Index of the card to hint at, set by highlightHint. -1 matches no position, so no hint
     * animation plays.
     */
    public int hintPosition=-1;
    
	public WordGameAdapter(final Context context, final int textViewResourceId, final List<Word> words) {
		super(context, R.layout.nicebutton, words);
		this.context=context;
        this.words = words;
        score=0;
    }
    /**
     * Puts the dialog back to its prompt: the image is cleared and hidden, the text is centred and
     * set to pleaseChooseAWord, and lastType is emptied. Any exception, such as from a view not
     * yet set, is printed and not rethrown.
     */
    static void resetDialog(){
		try{
	        DialogDiamondGamePlayingLoadXML.imageButton.setBackgroundResource(0);
	        DialogDiamondGamePlayingLoadXML.imageButton.setVisibility(View.GONE);
	        DialogDiamondGamePlayingLoadXML.exampleView.setGravity(Gravity.CENTER_HORIZONTAL);
	        DialogDiamondGamePlayingLoadXML.exampleView.setText(R.string.pleaseChooseAWord);
	        DialogDiamondGamePlayingLoadXML.lastType="";
		}
		catch(Exception e){
			e.printStackTrace();
		}
    }
    static void showWord(Context context, Word vocabulary){
		if(vocabulary != null){
			try{
				String text1="";
				String text2="";
				// The example is split on AppConfig.pairSeparator, which String.split reads as a
				// regular expression. With two or more parts, the first two become the top and
				// grey lines and any later parts are dropped.
				if(vocabulary.getExample()!=null&&vocabulary.getExample().split(AppConfig.pairSeparator).length>1){
					text1=vocabulary.getExample().split(AppConfig.pairSeparator)[0];
					text2=vocabulary.getExample().split(AppConfig.pairSeparator)[1];
				}
				else{
					// Without a usable example, a starred word shows its meaning on top and its
					// word below, the reverse of an unstarred one.
					if(!vocabulary.isStarred()){
						text1=vocabulary.getWord();
						text2=vocabulary.getMeaning();
					}
					else{
						text1=vocabulary.getMeaning();
						text2=vocabulary.getWord();
					}
				}
				// The image is looked up as a raw resource named by the lowercased word, or by the
				// meaning when starred. getIdentifier returns 0 when no such resource exists, and
				// then the image is hidden.
				int drawableResourceId = context.getResources().getIdentifier((!vocabulary.isStarred()?vocabulary.getWord().toLowerCase(): vocabulary.getMeaning().toLowerCase()), "raw", context.getPackageName());
				if(drawableResourceId == 0){
		        	DialogDiamondGamePlayingLoadXML.imageButton.setVisibility(View.GONE);
				}
				else{
					DialogDiamondGamePlayingLoadXML.imageButton.setVisibility(View.VISIBLE);
		        	DialogDiamondGamePlayingLoadXML.imageButton.setBackgroundResource(drawableResourceId);
				}
		        DialogDiamondGamePlayingLoadXML.exampleView.setGravity(Gravity.TOP|Gravity.LEFT);
				// The second line is wrapped in a grey font tag after a line break, and the whole
				// string goes through Html.fromHtml.
				DialogDiamondGamePlayingLoadXML.exampleView.setText(Html.fromHtml(text1+"<br><font color=#696969>"+text2+"</font>"));
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
    }
    /**
     * Runs only on API level 11 or later and with a non-empty deluxeDrawableIds list.
     */
    final void playBurstEffect(final View view){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && MainMenu.deluxeDrawableIds!=null && MainMenu.deluxeDrawableIds.size()>0){
			Random rand= new Random();
			int randIndex = rand.nextInt(MainMenu.deluxeDrawableIds.size());
			new c.a.a.d((Activity)context, 100, MainMenu.deluxeDrawableIds.get(randIndex), 5000L).a(0.1f, 0.25f).c(90.0f, 180.0f).a(0, 360).a(view, 100);
			int preRand = MainMenu.deluxeDrawableIds.get(randIndex);
			// remove gets an int, so it removes by index. Taking the first pick out makes the
			// second pick a different entry, and adding it back afterwards moves it to the end of
			// the list.
			MainMenu.deluxeDrawableIds.remove(randIndex);
			randIndex = rand.nextInt(MainMenu.deluxeDrawableIds.size());
			new c.a.a.d((Activity)context, 100, MainMenu.deluxeDrawableIds.get(randIndex), 5000L).a(0.1f, 0.25f).c(90.0f, 180.0f).a(0, 360).a(view, 100);
			MainMenu.deluxeDrawableIds.add(preRand);
        }
	}
    /**
     * Plays an asset file by name, keeping at most one MediaPlayer per adapter.
     */
    public final void playSound(String url, boolean loop){
		try {
			// The player's volume falls off logarithmically with the stored volume setting.
			float volume;
			// Worked example with defaultSize 100: a setting of 0 gives 1 - log100/log100 = 0, and
			// 90 gives 1 - log10/log100 = 0.5. The result stays between 0 and 1 only while
			// 0 <= setting < defaultSize.
			volume= (float)(1.0-Math.log(AppConfig.defaultSize-MainMenu.state.getVolume())/Math.log(AppConfig.defaultSize));
			// A still-playing sound is stopped, and the old player released, before the new player
			// replaces it.
			if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
				mediaPlayer.stop();
			}
			if(mediaPlayer!=null){
				mediaPlayer.release();
			}
			mediaPlayer= new MediaPlayer();
			final AssetFileDescriptor descriptor = this.context.getAssets().openFd(url);
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mediaPlayer.setLooping(loop);
			mediaPlayer.setVolume(volume, volume);
			mediaPlayer.prepare();
			mediaPlayer.start();
		}
		catch (final IllegalArgumentException e) {
		}
		catch (final IllegalStateException e) {
		}
		catch (final IOException ex) {
		}
    }
    /**
     * Finds the first card, other than the selected one, whose word equals the selected card's
     * meaning ignoring case, and stores its index in hintPosition for getView to animate. With no
     * selection nothing happens. With no match hintPosition keeps its old value, and the grid is
     * rebound either way.
     */
    public final void highlightHint(){
        if(WordGameAdapter.selectedCard!=null){
			for(int i=0; i<words.size(); i++){
				if(WordGameAdapter.selectedCard.getWord().getMeaning().equalsIgnoreCase(words.get(i).getWord()) && WordGameAdapter.selectedCard.getPosition()!=i){
					hintPosition=i;
					break;
				}
			}
	        notifyDataSetChanged();
        }
    }
    /**
     * Follows the same scheme as playBurstEffect but uses hoamaiDrawableIds, passes 800L where
     * playBurstEffect passes 5000L, and configures each c.a.a.d step by step on the same view.
     */
    final void playSparkleEffect(final View view){
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && MainMenu.hoamaiDrawableIds!=null && MainMenu.hoamaiDrawableIds.size()>0) {
        	Random rand= new Random();
        	int randIndex = rand.nextInt(MainMenu.hoamaiDrawableIds.size());
        	c.a.a.d ps = new c.a.a.d((Activity) context, 100, MainMenu.hoamaiDrawableIds.get(randIndex), 800L);
        	ps.b(0.7f, 1.3f);
        	ps.a(0.1f, 0.25f);
        	ps.c(90.0f, 180.0f);
        	ps.a(200L, new AccelerateInterpolator());
        	ps.a(view, 70);
    		final int preRand = MainMenu.hoamaiDrawableIds.get(randIndex);
    		MainMenu.hoamaiDrawableIds.remove(randIndex);
    		randIndex = rand.nextInt(MainMenu.hoamaiDrawableIds.size());
        	c.a.a.d ps2 = new c.a.a.d((Activity) context, 100, MainMenu.hoamaiDrawableIds.get(randIndex), 800L);
    		ps2.b(0.7f, 1.3f);
    		ps2.a(0.1f, 0.25f);
    		ps2.c(90.0f, 180.0f);
    		ps2.a(200L, new AccelerateInterpolator());
    		ps2.a(view, 70);
    		MainMenu.hoamaiDrawableIds.add(preRand);
    	}
    }
    
    @Override
    public final int getCount(){
    	// While words remain and visibleCount is positive, the count is the smaller of the two, so
    	// 30 words with visibleCount 24 give 24. Once visibleCount is 0 or less, it is reset to
    	// the full grid size if more words than that remain. Otherwise every remaining word is
    	// shown, and an empty list gives 0, which CardClickListener treats as the end of the game.
    	return words.size()>0&&visibleCount>0?(words.size()<=visibleCount)?words.size():visibleCount:words.size()>(AppConfig.spanCount<<1)*AppConfig.columnCount?visibleCount=(AppConfig.spanCount<<1)*AppConfig.columnCount:words.size();
    }
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
    	View v=convertView;
		ButtonHolder holder = null;
        // The layout is inflated only when no recycled view is supplied, and the ButtonHolder is
        // kept in the tag for reuse.
        if (v == null) {
        	LayoutInflater vi = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.nicebutton, null);
            holder = new ButtonHolder(this);
            holder.button = (Button) v.findViewById(R.id.button_nicevoc);
            v.setTag(holder);
        }
        else{
        	holder = (ButtonHolder) v.getTag();
        }
        if(words.size()>position)
        	holder.button.setText(words.get(position).getWord());
        // Both backgrounds are created once and kept in MainMenu, so all cards share the same
        // Drawable instances. The saved background picks the primary one: 0, 1 and 2 each map to a
        // drawable and any other value gives null.
        if(MainMenu.primaryDrawable==null){
        	// A missing MainMenu.state is replaced by CourseInfo.createDefault before its
        	// background setting is read.
        	if(MainMenu.state==null){
        		MainMenu.state = CourseInfo.createDefault();
        	}
        	MainMenu.primaryDrawable=(MainMenu.state.getBackground()==0?context.getResources().getDrawable(R.drawable.button_bg_menu_my_lesson_effect):MainMenu.state.getBackground()==1?context.getResources().getDrawable(R.drawable.button_bg_menu_lastplay_effect):MainMenu.state.getBackground()==2?context.getResources().getDrawable(R.drawable.button_bg_green):null);
        }
        if(MainMenu.secondaryDrawable==null){
        	MainMenu.secondaryDrawable=context.getResources().getDrawable(R.drawable.button_bg_blue);
        }
        // Starred words get the secondary background and all others the primary one.
        if(words.size()>position&&words.get(position).isStarred())
        	holder.button.setBackgroundDrawable(MainMenu.secondaryDrawable);
        else
        	holder.button.setBackgroundDrawable(MainMenu.primaryDrawable);
        // A new listener per bind keeps the captured position equal to the card the button now
        // shows.
        holder.button.setOnClickListener(new CardClickListener(this, position));
        
        if(selectedCard!=null&&position==selectedCard.getPosition()){
        	// The saved animation style (0, 1 or 2) picks it. It is loaded once and cached in
        	// MainMenu.
        	if(MainMenu.buttonAnimation==null){
        		Animation buttonAnimation = null;
            	if(MainMenu.state.getAnimation()==0){
            		buttonAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.zoom_in);
            	}
            	else if(MainMenu.state.getAnimation()==1){
            		buttonAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.twinkling);
            	}
            	else if(MainMenu.state.getAnimation()==2){
            		buttonAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.shake);
            	}
            	MainMenu.buttonAnimation = buttonAnimation;
        	}
        	MainMenu.buttonAnimation.reset();
        	// reset restarts the shared animation, and setFillAfter keeps its last frame on the
        	// selected card.
        	MainMenu.buttonAnimation.setFillAfter(true);
        	holder.button.startAnimation(MainMenu.buttonAnimation);
        }
        else{
        	// Recycled buttons may still carry the selected card's animation, so every other
        	// position clears it.
        	holder.button.clearAnimation();
        }
        if(hintPosition==position){
        	Animation buttonAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.zoom_in2);
        	buttonAnimation.setAnimationListener(new AnimationEndListener(this));
        	holder.button.startAnimation(buttonAnimation);
        }
        try{
            // The score shows as score over MainMenu.pendingCount and pulses on every card bind.
            // Exceptions here are caught so binding continues.
            DialogDiamondGamePlayingLoadXML.scoreView.setText(score+"/"+MainMenu.pendingCount);
            Animation buttonAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.zoom_in2);
            DialogDiamondGamePlayingLoadXML.scoreView.startAnimation(buttonAnimation);
        }
        catch(Exception ex){
        }
        v.setOnLongClickListener(new ConsumeLongClickListener(this));
        return v;
    }
}
