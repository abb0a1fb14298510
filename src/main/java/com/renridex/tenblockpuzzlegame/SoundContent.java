/*
 * Loads sounds and music from internal files into two maps under keys the caller picks, and
 * returns them by key. Loading under a key already used replaces the map entry, and an unknown key
 * returns null.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * The game's sounds and music, loaded from internal files and looked up by key.
 */
public class SoundContent {
	private final HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private final HashMap<String, Music> musics = new HashMap<String, Music>();

	public void loadSound(String path, String key) {
		sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
	}

	public void loadMusic(String path, String key) {
		musics.put(key, Gdx.audio.newMusic(Gdx.files.internal(path)));
	}

	public Sound getSound(String key) {
		return sounds.get(key);
	}

	public Music getMusic(String key) {
		return musics.get(key);
	}
}
