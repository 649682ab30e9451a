/*
 * Splits a number into decimal digits and adds up their glyph widths times scaleX. It then moves
 * the start point for the chosen alignment and draws the glyphs left to right in this object's
 * colour. Glyphs come from a ten-slot table filled by SetIntegerToLetterMap, and a digit with no
 * glyph adds no width and is skipped.
 */
package com.zenvonia.shootbubble.font;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws whole numbers with one glyph per digit.
 */
public class NumberClass {

	public enum HAlignment
	{
		LEFT,
		CENTER,
		RIGHT
	}

	/**
	 * Indexed by digit, so every value passed in numbers must be 0 to 9, or the store throws.
	 */
	private Letter[] integerToLetterMap=new Letter[10];
	private ArrayList<Integer> numberArray=new ArrayList<Integer>();
	private float scaleX=1;
	private float scaleY=1;
	private Color color=new Color(1,1,1,1);
	private Color oldColor=new Color();

	// numbers[i] is drawn with letters[i].
	public void SetIntegerToLetterMap(int[] numbers,Letter[] letters)
	{
		// Only as many pairs as the shorter array holds are stored.
		for(int i=0;i<numbers.length&&i<letters.length;i++)
		{
			integerToLetterMap[numbers[i]]=letters[i];
		}
	}

	public void SetScale(float scaleX,float scaleY)
	{
		this.scaleX=scaleX;
		this.scaleY=scaleY;
	}

	public void SetRGB(float r,float g,float b,float a)
	{
		color.set(r,g,b,a);
	}

	/**
	 * The digits are kept in numberArray until ClearNumberArray, so a draw before that repeats
	 * the kept number.
	 */
	public void DrawCenterWrapped(SpriteBatch spriteBatch,long number,float x,float y,float width,HAlignment alignment)
	{
		if(numberArray.isEmpty())
		{
			// The do-while gives 0 one digit. Each digit is put at the front, so 305 becomes 3, 0,
			// 5.
			do
			{
				numberArray.add(0,(int)(number%10));
				number/=10;
			}
			while(number>0);
		}
		float totalWidth=0;
		for(int digit:numberArray)
		{
			if(integerToLetterMap[digit]!=null)
				totalWidth+=integerToLetterMap[digit].width*scaleX;
		}
		if(alignment==HAlignment.CENTER)
			x+=(width-totalWidth)/2;
		else if(alignment==HAlignment.RIGHT)
			x+=width-totalWidth;
		// The batch colour is saved and put back, so the digits' tint does not carry into later
		// draws.
		oldColor.set(spriteBatch.getColor());
		spriteBatch.setColor(color);
		for(int digit:numberArray)
		{
			Letter letter=integerToLetterMap[digit];
			if(letter!=null)
			{
				spriteBatch.draw(letter.textureRegion,x,y,letter.width*scaleX,letter.height*scaleY);
				x+=letter.width*scaleX;
			}
		}
		spriteBatch.setColor(oldColor);
	}

	public void ClearNumberArray()
	{
		numberArray.clear();
	}
}
