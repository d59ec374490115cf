/*
 * Shows an AnimationImage's frames as drawables and steps through them on one shared handler.
 * FileSource hands over a path or raw resource through acceptFile, which decodes a new
 * AnimationImage and passes it to setImage; setImage wraps each frame bitmap and shows frame 0.
 * play, setPaused, stop and the attach and detach calls each bump playSessionId, so a callback
 * posted under an older id returns without advancing. updateFrameImage posts the next frame only
 * while playing and unpaused with two or more frames. cancel clears the frames and records a
 * pending play that the next setImage with frames resumes.
 */
package com.prilevex.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prilevex.imaging.AnimationImage;
import com.prilevex.imaging.AnimationImageFrame;
import com.prilevex.tools.StringHelper;

import java.util.ArrayList;

/**
 * Entity that can animate image frames.
 */
public class AnimationImageBox extends ImageView implements FileSource.Listener {
    /**
     * Created with no looper argument, so it uses the looper of the thread that first loads this
     * class, and every box shares it.
     */
    private static Handler handler = new Handler();
    
    private FileSource source = new FileSource();
    
    /**
     * Kept so play can decode the file again; setImage clears it and acceptFile sets it
     * afterwards.
     */
    private String filePath;
    
    private AnimationImage image;
    private int currentFrame;
    private ArrayList<BitmapDrawable> frames;
    
    private boolean isPaused;
    private boolean isPlaying;
    private boolean isPlayingScheduled;
    /**
     * A posted frame callback acts only if this value has not changed since it was posted.
     */
    private int playSessionId;
    
    public AnimationImageBox(Context context) {
        super(context);
        
        initialize();
    }
    
    public AnimationImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initialize();
    }

    private void initialize() {
        currentFrame = -1;
        source = new FileSource();
        source.setListener(this);
    }
    
    /**
     * Returns source of the image.
     */
    public FileSource getSource() {
        return source;
    }

    /**
     * Sets the animation image with specified animation image. Previous one is recycled.
     */
    public void setImage(AnimationImage image) {
        // Passing the same instance again keeps it, which play relies on when it decodes into the
        // current image.
        if(this.image != null && this.image != image) this.image.recycle();

        this.image = image;
        filePath = null;
        
        if(image == null || image.getFrames().size() == 0) {
            cancel();
            return;
        }
        
        frames = new ArrayList<BitmapDrawable>();
        for(AnimationImageFrame frame : image.getFrames()) {
            if(frame.image == null) throw new IllegalArgumentException("Cannot use null bitmap as frame.");
            if(frame.image.isRecycled()) throw new IllegalArgumentException("Cannot use recycled bitmap as frame.");
            BitmapDrawable d = new BitmapDrawable(frame.image);
            d.setBounds(0, 0, frame.image.getWidth(), frame.image.getHeight());
            frames.add(d);
        }
        
        // Drops the callback chain of the previous image; updateFrameImage below starts a new one.
        if(isPlaying) playSessionId ++;
        currentFrame = 0;
        updateFrameImage();
        // Resumes a play that cancel cut short because there were no frames.
        if(isPlayingScheduled) {
            isPlayingScheduled = false;
            play();
        }
    }

    public boolean getPaused() {
        return isPaused;
    }
    
    /**
     * Sets the paused state; ignored when not playing.
     * @param isPaused whether playback is paused
     */
    public void setPaused(boolean isPaused) {
        if(!isPlaying) return; // Can't alter this state if not playing

        this.isPaused = isPaused;
        // Drops the pending frame callback; unpausing starts a new chain from the current frame.
        playSessionId ++;
        if(!isPaused) updateFrameImage();
    }
    
    public boolean isPlaying() {
        return isPlaying;
    }
    
    public void play() {
        if(isPlaying) return; // Already playing
        
        // Set before the empty check so that cancel records a pending play for the next setImage.
        isPlaying = true;
        
        if(image == null || image.getFrames().size() == 0) {
            cancel();
            return;
        }
        if(!StringHelper.isNullOrEmpty(filePath)) {
            image.decode(filePath);
            setImage(image); // Reset images
        }
        
        // When setImage above already posted a callback, this bump makes it stale, so only the
        // chain started below advances.
        playSessionId ++;
        
        updateFrameImage();
    }
    
    public void stop() {
        isPlaying = false;
        isPaused = false;
        playSessionId ++;
        
        if(image == null || image.getFrames().size() == 0) {
            currentFrame = -1;
            return;
        }
        // With isPlaying false, updateFrameImage shows frame 0 and posts nothing.
        currentFrame = 0;
        updateFrameImage();
    }
    
    private void cancel() {
        // Remembers the interrupted play so that setImage can restart it.
        if(isPlaying) isPlayingScheduled = true;
        isPlaying = false;
        isPaused = false;
        frames = null;
        currentFrame = -1;
        setImageBitmap(null);
    }
    
    private void updateFrameImage() {
        // Checks the source bitmap rather than the drawable, so a bitmap recycled elsewhere ends
        // playback; image must be set and currentFrame in range.
        Bitmap frameBitmap = image.getFrames().get(currentFrame).image;
        if(frameBitmap == null || frameBitmap.isRecycled()) {
            cancel();
            return;
        }
        
        setImageDrawable(frames.get(currentFrame));
        
        // A single frame is shown as a still image.
        if(image.getFrames().size() == 1 || !isPlaying || isPaused) return;
        
        final int currentPlaySessionId = playSessionId;
        
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(image == null || image.getFrames().size() == 0) {
                    cancel();
                    return;
                }
                
                if(currentPlaySessionId != playSessionId) return;
                
                // Wraps around: with 4 frames, frame 3 goes to (3 + 1) % 4 = 0.
                currentFrame = (currentFrame + 1) % image.getFrames().size();
                updateFrameImage();
            }
        }, Math.max(image.getFrames().get(currentFrame).delay, 120));
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Starts again the frame callbacks that detaching dropped.
        if(isPlaying) {
            playSessionId ++;
            updateFrameImage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        // Ends the frame callbacks: the pending one does nothing, so the shared handler lets go of
        // this box.
        playSessionId ++;
        source.onOwnerDetachedFromWindow();
    }

    @Override
    public void acceptFile(String filePath) {
        if(StringHelper.isNullOrEmpty(filePath)) {
            setImage(null);
        }
        else {
            AnimationImage image = new AnimationImage();
            image.decode(filePath);
            setImage(image);
        }
        // Set after setImage, because setImage resets it to null.
        this.filePath = filePath;
    }

    @Override
    public void acceptFile(int resourceID) {
        AnimationImage image = new AnimationImage();
        image.decode(getContext().getResources().openRawResource(resourceID));
        // filePath stays null here, so play does not decode a resource again.
        setImage(image);
    }
}
