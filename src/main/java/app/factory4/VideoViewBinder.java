/*
 * Names the ViewController type that binds a VideoView to a MediaSourceProvider.
 */
package app.factory4;

import app.media.source.MediaSourceProvider;

import com.miroro.glass.video.ui.view.VideoView;

import viewcomponent.ViewController;

public interface VideoViewBinder extends ViewController<VideoView, MediaSourceProvider>
{
}
