/*
 * Decodes, resamples, crops, rotates, overlays and saves Android bitmaps through static helpers.
 * Several loaders first read only the image bounds, pick a power-of-two sample size, decode, and
 * then pass the bitmap to cropToRatio, scaleAndCrop or rotateBitmap. Those transforms retry once
 * through copyToRgb565 after an OutOfMemoryError. Callers that recycle the decoded original skip
 * it when it is itself the returned bitmap. There are no fields, so calls share no state.
 */
package app.prefs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class BitmapUtils {

    /**
     * A BitmapDrawable hands back the bitmap it already holds. Any other drawable is rendered onto
     * a new bitmap of its intrinsic size, so it needs a positive intrinsic width and height.
     * Opaque drawables get RGB_565 at two bytes per pixel; all others get ARGB_8888 to keep alpha.
     * setBounds is needed because a drawable only draws inside its bounds.
     */
    public static Bitmap drawableToBitmap( Drawable drawable  ) { if( drawable instanceof BitmapDrawable ) { return ((BitmapDrawable) drawable).getBitmap(); } /* else */ { final int w = drawable.getIntrinsicWidth(); final int h = drawable.getIntrinsicHeight(); final Bitmap.Config o = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565; final Bitmap b = Bitmap.createBitmap( w, h, o ); final Canvas c = new Canvas( b ); drawable.setBounds( 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() ); drawable.draw( c ); return b; } }

    /**
     * Decodes twice with the same options: first only outWidth and outHeight, then the pixels with
     * inSampleSize set. The sample size doubles while half the image divided by it still meets
     * both requested sizes, which keeps height/f and width/f at or above the request. Example:
     * 4000x3000 with a request of 1000x750 halves to 2000x1500; f goes 1, 2, 4 and stops at 375 <
     * 750, decoding 1000x750. Null data returns null.
     */
    public static Bitmap decodeSampledBytes( byte[] _data, int _reqWidth, int _reqHeight ) { if( _data == null ) { return null; } final BitmapFactory.Options o = new BitmapFactory.Options(); o.inJustDecodeBounds = true; o.inPreferredConfig = Bitmap.Config.ARGB_8888; BitmapFactory.decodeByteArray( _data, 0, _data.length, o ); final int p = o.outHeight; int q = o.outWidth; int f = 1; if( p > _reqHeight || q > _reqWidth ) { final int h = p / 2; final int w = q / 2; while( (h / f) >= _reqHeight && (w / f) >= _reqWidth ) { f *= 2; /* Doubling keeps the sample size a power of two. */ } } /* extract image */ o.inSampleSize = f; o.inJustDecodeBounds = false; return BitmapFactory.decodeByteArray( _data, 0, _data.length, o ); }

    /**
     * Reads the whole file into a buffer sized by available() and passes it on for sampled
     * decoding. If opening the file throws, b stays null and decodeSampledBytes returns null.
     */
    public static Bitmap loadSampledFile( String _path, int _reqWidth, int _reqHeight ) { byte[] b = null; try( final InputStream in = new FileInputStream( _path ) ) { b = new byte[ in.available() ]; in.read( b ); } catch( IOException e ) { e.printStackTrace(); } return BitmapUtils.decodeSampledBytes( b, _reqWidth, _reqHeight ); }

    /**
     * PNG is lossless, so the quality argument has no effect. The encoded bytes are decoded again
     * with sampling, which gives a new bitmap and leaves the source unchanged.
     */
    public static Bitmap recompressBitmap( Bitmap _bmpSrc, int _reqWidth, int _reqHeight ) { final ByteArrayOutputStream s = new ByteArrayOutputStream(); _bmpSrc.compress( Bitmap.CompressFormat.PNG, 100, s ); final byte[] b = s.toByteArray(); return BitmapUtils.decodeSampledBytes( b, _reqWidth, _reqHeight ); }

    /**
     * The threshold is 1.2 MB; see isFileOverMegabytes for how the size is rounded.
     */
    public static boolean isLargeFile( String _path ) { return BitmapUtils.isFileOverMegabytes( _path, 1.2f ); }

    /**
     * Integer division cuts the size to whole mebibytes before the float compare. A file just
     * under 2 MiB therefore counts as 1 and fails a 1.2 threshold, while 2 MiB passes. Any
     * exception, such as a missing file, yields false.
     */
    public static boolean isFileOverMegabytes( String _path, float _reqMB ) { int inputLength; try( final InputStream in = new FileInputStream( _path ) ) { inputLength = in.available(); } catch( Exception e ) { e.printStackTrace(); return false; } return inputLength / 1024 / 1024 > _reqMB;
    }

    /**
     * Aims for a 200-pixel short side. Landscape keeps height 200 and scales the width; portrait
     * keeps width 200 and multiplies it by the truncated height/width ratio; square uses 200x200.
     * Example: 4000x3000 asks for 266x200, and decodeSampledBytes picks sample 8, giving 500x375.
     * A 1000x1500 portrait asks for 200x200 because 1500/1000 truncates to 1.
     */
    public static Bitmap loadScaledFile( String _path ) { byte[] b = null; try( final InputStream in = new FileInputStream( _path ) ) { final int d = in.available() / 1024 / 1024; b = new byte[ in.available() ]; in.read( b ); } catch( IOException e ) { e.printStackTrace(); } BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options(); bmpFactoryOptions.inJustDecodeBounds = true; BitmapFactory.decodeFile( _path, bmpFactoryOptions ); final int bmpWidth = bmpFactoryOptions.outWidth, bmpHeight = bmpFactoryOptions.outHeight; int nextWidth = 100; int nextHeight = 200; if( bmpWidth > bmpHeight ) { nextHeight = 200; nextWidth = nextHeight * bmpWidth / bmpHeight; } else if( bmpWidth < bmpHeight ) { nextWidth = 200; nextHeight = bmpHeight / bmpWidth * nextWidth; } else if( bmpHeight == bmpWidth ) { nextHeight = nextWidth = 200; } return BitmapUtils.decodeSampledBytes( b, nextWidth, nextHeight ); }

    /**
     * Uses the same 200-pixel sizing as loadScaledFile, taken from the bitmap's own dimensions,
     * then re-encodes and samples it. The source is neither changed nor recycled.
     */
    public static Bitmap createThumbnail( Bitmap _bmpSrc ) {
        final int w = _bmpSrc.getWidth();
        final int h = _bmpSrc.getHeight();
        // In the portrait branch nextHeight is still 200 and h / w truncates first, so 600x1900
        // gives 3 * 200 = 600, not 633.
        int nextWidth = 100, nextHeight = 200; if( w > h ) { nextHeight = 200; nextWidth = nextHeight * w / h; } else if( w < h ) { nextWidth = 200; nextHeight = h / w * nextHeight; } else if( h == w ) { nextHeight = 200; nextWidth = 200; }
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        // decodeSampledBytes works on encoded image bytes, so the pixels are first written out as
        // PNG.
        _bmpSrc.compress( Bitmap.CompressFormat.PNG, 100, s );
        byte[] b = s.toByteArray();
        return BitmapUtils.decodeSampledBytes( b, nextWidth, nextHeight );
    }

    /**
     * Returns null if either bitmap is null or recycled. Otherwise it draws the source, stretched
     * to cover the whole destination area, onto a mutable ARGB_8888 copy of the destination.
     * Neither input is changed, and the source's aspect ratio is not kept.
     */
    public static Bitmap overlayBitmap( Bitmap  _bmpSrc, Bitmap _bmpDst ) { if( _bmpSrc != null && !_bmpSrc.isRecycled() && null != _bmpDst && !_bmpDst.isRecycled() ) { final Bitmap bmpWork = _bmpDst.copy( Bitmap.Config.ARGB_8888, true ); final Canvas canvas = new Canvas( bmpWork ); final Rect dst = new Rect( 0, 0, _bmpDst.getWidth(), _bmpDst.getHeight() ); final Rect src = new Rect( 0, 0, _bmpSrc.getWidth(), _bmpSrc.getHeight() ); canvas.drawBitmap( _bmpSrc, src, dst, null ); return bmpWork; } return null; }

    /** @param _regionalCrop whether the decoded source bitmap is recycled after cropping, unless it is the result */
    public static Bitmap loadBitmapFile( String  _uri, int _reqWidth,int _reqHeight, boolean _regionalCrop ) {
	// Decodes at full size, then center-crops to _reqWidth:_reqHeight. An OutOfMemoryError is
	// swallowed and whatever result exists is returned, which is null if the decode itself ran
	// out. When cropToRatio falls back to an RGB_565 copy it recycles only that copy, so this
	// finally block is what releases the original decode.
	if( _uri != null && !"".equals( _uri ) ) { Bitmap bmpOrig = null, bmpRet = null; try { bmpOrig = BitmapFactory.decodeFile( _uri ); bmpRet = BitmapUtils.cropToRatio( bmpOrig, _reqWidth,_reqHeight, _regionalCrop ); } catch( OutOfMemoryError o ) { } finally { if( _regionalCrop && null != bmpOrig && bmpOrig != bmpRet ) { bmpOrig.recycle(); } } return bmpRet; } return null;
    }

    /**
     * Follows the same decode, center-crop and recycle steps as loadBitmapFile.
     */
    public static Bitmap loadCroppedFile( String _path, int _reqWidth,int _reqHeight, float _correctionFactorLEFT_RIGHT_Y,float _correctionFactorTOP_BOTTOM_X, boolean _regionalCrop ) { if( _path != null && !"".equals( _path ) ) { Bitmap bmpOrig = null, bmpRet = null; try { bmpOrig = BitmapFactory.decodeFile( _path ); bmpRet = BitmapUtils.cropToRatio( bmpOrig, _reqWidth,_reqHeight, _regionalCrop ); } catch( OutOfMemoryError o ) { } finally { if( _regionalCrop && null != bmpOrig && bmpOrig != bmpRet ) { bmpOrig.recycle(); } } return bmpRet; } return null; }

    /**
     * computeSampleSize gets rotation 0, so it swaps nothing and returns 1; it is called here for
     * the bounds. Zero width or height, as a missing file leaves them, returns null. The finally
     * block recycles the original whenever it is not the result, whatever _regionalCrop is.
     */
    private static Bitmap decodeSampledFile( String _path, int _reqWidth,int _reqHeight, boolean _regionalCrop ) { final BitmapFactory.Options o = new BitmapFactory.Options(); final int inSampleSize = computeSampleSize( _path, 0, o ); if( o.outWidth != 0 ) { final int p = o.outHeight; if( p != 0 ) { final BitmapFactory.Options o2 = new BitmapFactory.Options(); o2.inSampleSize = inSampleSize; o2.inPreferredConfig = Bitmap.Config.RGB_565; o2.inJustDecodeBounds = false; Bitmap bmpOrig = null, bmpRet = null; try { bmpOrig = BitmapFactory.decodeFile( _path, o2 ); bmpRet = BitmapUtils.cropToRatio( bmpOrig, _reqWidth,_reqHeight, _regionalCrop ); } catch( OutOfMemoryError o3 ) { } finally { if( null != bmpOrig && bmpOrig != bmpRet ) { bmpOrig.recycle(); } } return bmpRet; } return null; } return null;
    }

    /**
     * Makes an RGB_565 copy by a PNG round trip; it uses half the memory of ARGB_8888 and drops
     * alpha. The transforms here retry with it after an OutOfMemoryError. The source is not
     * recycled.
     */
    public static Bitmap copyToRgb565( Bitmap _bmpSrc ) { final ByteArrayOutputStream s = new ByteArrayOutputStream(); _bmpSrc.compress( Bitmap.CompressFormat.PNG, 100, s ); final BitmapFactory.Options o = new BitmapFactory.Options(); o.inPreferredConfig = Bitmap.Config.RGB_565; final byte[] b = s.toByteArray(); final SoftReference<Bitmap> ret = new SoftReference<Bitmap>( BitmapFactory.decodeByteArray( b, 0, s.size(), o ) ); return ret.get(); }

    /**
     * Center-crops to the _xAxis:_yAxis ratio; both must be positive. A matching ratio returns the
     * source itself, unrecycled. endx and endy are the crop's width and height. Landscape keeps
     * full height first and other shapes full width, switching axis when the computed side would
     * exceed the source. Examples: 1600x900 at 1:1 gives 900x900 at x 350; 1000x1000 at 16:9 gives
     * 1000x562 at y 219. After an OutOfMemoryError the crop is retried once on an RGB_565 copy.
     * With _recycle, the bitmap in use is recycled unless it is the result.
     */
    public static Bitmap cropToRatio( Bitmap _bmpSrc, int _xAxis,int _yAxis, boolean _recycle ) { if( _bmpSrc == null ) { return null; } Bitmap ret = null; final int w = _bmpSrc.getWidth(); final int h = _bmpSrc.getHeight(); if( (float)w/h != (float)_xAxis/_yAxis ) { int startx,starty, endx,endy; if( w > h ) { endx = _xAxis * h / _yAxis; endy = h; startx = (w - endx) / 2; starty = 0; if( endx > w ) { endy = _yAxis * w / _xAxis; endx = w; startx = 0; starty = (h - endy) / 2; } } else { endy = _yAxis * w / _xAxis; endx = w; startx = 0; starty = (h - endy) / 2; if( endy > h ) { endx = _xAxis * h / _yAxis; endy = h; startx = (w - endx) / 2; starty = 0; } } try { ret = Bitmap.createBitmap( _bmpSrc, startx, starty, endx, endy, null, false ); } catch( OutOfMemoryError e ) { _bmpSrc = BitmapUtils.copyToRgb565( _bmpSrc ); ret = Bitmap.createBitmap( _bmpSrc, startx, starty, endx, endy, null, false ); } if( _recycle ) { if( null != _bmpSrc && !_bmpSrc.equals( ret ) && !_bmpSrc.isRecycled() ) { _bmpSrc.recycle(); } } return ret; } return _bmpSrc;
    }

    /**
     * Works like cropToRatio, but the crop is placed by fractions instead of centered: x is w
     * times cropFactorLEFT_RIGHT_Y and y is h times cropFactorTOP_BOTTOM_X. Null returns null, and
     * a matching ratio returns bp itself.
     */
    public static Bitmap scaleAndCrop( Bitmap bp, int xAxis,int yAxis, float cropFactorLEFT_RIGHT_Y,float cropFactorTOP_BOTTOM_X, boolean isRecycle ) { if( bp == null ) { return null; } final int w = bp.getWidth(), h = bp.getHeight(); final float sRatio = (float)w/h; if( sRatio == (float)xAxis/yAxis ) { return bp; } Bitmap rBitmap = null; int sx, sy, dw, dh;
        if( w > h ) {
            // Landscape: full height and a width from the ratio. For example, 1600x900 at 1:1 with
            // factor 0.25 crops 900x900 starting at x 400.
            dw = xAxis * h / yAxis; dh = h; sx = (int)(w * cropFactorLEFT_RIGHT_Y); sy = 0;
            // When the ratio needs more width than the source has, use full width and take the
            // height from the ratio.
            if( dw > w ) { dh = yAxis * w / xAxis; dw = w; sx = 0; sy = (int)(h * cropFactorTOP_BOTTOM_X); }
        } else {
            // Portrait or square: full width first, height from the ratio.
            dh = yAxis * w / xAxis; dw = w; sx = 0; sy = (int)(h * cropFactorTOP_BOTTOM_X);
            if( dh > h ) { dw = xAxis * h / yAxis; dh = h; sx = (int)(w * cropFactorLEFT_RIGHT_Y); sy = 0; }
        }
        /* keep the crop region inside the source bitmap */
        if( sx + dw > w ) { dw = w - sx; } if( sy + dh > h ) { dh = h - sy; }
        // The clamp above can shrink the crop, so the ratio may not be met: factor 0.9 on 1600x900
        // at 1:1 gives x 1440 and width 160. An OutOfMemoryError triggers one RGB_565 retry. With
        // isRecycle, the bitmap in use is recycled unless it is the result.
        try { rBitmap = Bitmap.createBitmap( bp, sx, sy, dw, dh, null, false ); } catch( OutOfMemoryError e ) { bp = BitmapUtils.copyToRgb565( bp ); rBitmap = Bitmap.createBitmap( bp, sx, sy, dw, dh, null, false ); } if( isRecycle ) { if( bp != null && !bp.equals( rBitmap ) && !bp.isRecycled() ) { bp.recycle(); } } return rBitmap; }

    /**
     * _correctionFactors needs at least two entries: [0] is the horizontal offset fraction and [1]
     * the vertical one. _regionalCrop becomes the recycle flag.
     */
    public static Bitmap scaleAndCropByFactors( Bitmap _bmpSrc, int _ratioX,int _ratioY, float[] _correctionFactors, boolean _regionalCrop ) { Bitmap ret;
        ret = BitmapUtils.scaleAndCrop( _bmpSrc, _ratioX,_ratioY, _correctionFactors[0],_correctionFactors[1], _regionalCrop );
        return ret;
    }

    /**
     * Saves as PNG at quality 100 through saveBitmap.
     */
    public static boolean saveAsPng( Bitmap _bmpSrc, String _path ) {
        return BitmapUtils.saveBitmap( _bmpSrc, _path, Bitmap.CompressFormat.PNG, 100 );
    }

    /**
     * Returns false for a null bitmap, a null or empty path, or an I/O failure. Otherwise it
     * returns true once the stream is written and closed.
     */
    public static boolean saveBitmap( Bitmap _bmpSrc, String _path, Bitmap.CompressFormat _method, int _quality ) {
        if( _bmpSrc != null && _path != null ) {
            if( "".equals( _path ) ) { return false; }
            // Quality only matters for lossy formats such as JPEG and WEBP.
            if( _quality < 5 ) {
                _quality = 5;
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream( _path );
                _bmpSrc.compress( _method, _quality, out );
                out.flush();
                out.close();
                // 0644 is an octal literal, the usual mode of owner read-write and group and
                // others read-only.
                FileDeleter.chmod( _path, 0644 );
            } catch( FileNotFoundException e ) {
                e.printStackTrace();
                return false;
            } catch( IOException e ) {
                e.printStackTrace();
                return false;
            } finally {
                // Runs on every path, including those where an exception skips the close above.
                FileUtils.closeQuietly( out );
            }
            return true;
        } return false;
    }

    /**
     * Decodes at full size and rotates by _reqValueProperty degrees. On OutOfMemoryError it
     * retries at inSampleSize 2 and doubles it after each further failure, so each step quarters
     * the pixels (4000x3000 becomes 2000x1500, then 1000x750). The loop ends at the first attempt
     * that does not throw, even if decoding returns null. Only the full-size original is recycled,
     * and only with _isRecycleOld and when it is not the result.
     */
    public static Bitmap loadBitmapSafely( String _path, int _reqValueProperty, boolean _isRecycleOld ) { if( _path != null && !"".equals( _path ) ) { Bitmap bmpOrig = null, bmpRet = null; try { bmpOrig = BitmapFactory.decodeFile( _path ); bmpRet = BitmapUtils.rotateBitmap( bmpOrig, _reqValueProperty, _isRecycleOld ); } catch( OutOfMemoryError o ) { final BitmapFactory.Options o2 = new BitmapFactory.Options(); o2.inJustDecodeBounds = true; BitmapFactory.decodeFile( _path, o2 ); o2.inJustDecodeBounds = false; o2.inSampleSize = 2; while( true ) { try { bmpRet = BitmapUtils.rotateBitmap( BitmapFactory.decodeFile( _path, o2 ), _reqValueProperty, _isRecycleOld ); break; } catch( OutOfMemoryError o2ndTime ) { o2.inSampleSize *= 2; } } } finally { if( _isRecycleOld && null != bmpOrig && bmpOrig != bmpRet ) { bmpOrig.recycle(); } } return bmpRet; } return null;
    }

    /**
     * Returns null for a null or recycled source. Otherwise it rotates with filtering, so a
     * 90-degree turn of 400x300 gives 300x400. For a zero turn of an immutable source,
     * createBitmap can return the source itself, which is why callers compare before recycling.
     */
    public static Bitmap rotateBitmap( Bitmap _bmpSrc, int _rotateOrientation, boolean _recycle ) { Bitmap ret = null; if( _bmpSrc != null && !_bmpSrc.isRecycled() ) { final Matrix matrix = new Matrix(); matrix.postRotate( _rotateOrientation ); try { ret = Bitmap.createBitmap( _bmpSrc, 0,0, _bmpSrc.getWidth(),_bmpSrc.getHeight(), matrix, true ); } catch( OutOfMemoryError e ) { _bmpSrc = BitmapUtils.copyToRgb565( _bmpSrc ); ret = Bitmap.createBitmap( _bmpSrc, 0,0, _bmpSrc.getWidth(),_bmpSrc.getHeight(), matrix, true ); } } return ret; }

    /**
     * _reqWidth is used as a rotation in degrees, both for the bounds swap in computeSampleSize
     * and for rotateBitmap. Example: a 4000x3000 file at 90 gets swapped bounds of 3000x4000.
     * Sample 2 is then the first at which 4000/s fits 3000, so a 2000x1500 decode is turned into
     * 1500x2000.
     */
    private static Bitmap decodeScaledFile( String _path, int _reqWidth ) { final BitmapFactory.Options o = new BitmapFactory.Options(); final int inSampleSize = computeSampleSize( _path, _reqWidth, o );
        if( o.outWidth != 0 ) {
            // Zero bounds mean computeSampleSize could not open the file.
            if( o.outHeight != 0 ) {
                Bitmap bmpOrig = null, bmpRet = null;
                // A fresh options object keeps the bounds-only flag and swapped sizes left in o
                // out of the real decode.
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = inSampleSize;
                o2 .inPreferredConfig = Bitmap.Config.RGB_565;
                o2 .inJustDecodeBounds = false;
                try {
                    bmpOrig = BitmapFactory.decodeFile( _path, o2 );
                    // At 0 degrees the result may be the original itself, which the finally block
                    // then leaves alive.
                    bmpRet = BitmapUtils.rotateBitmap( bmpOrig, _reqWidth, true );
                } catch( OutOfMemoryError o3 ) {
                } finally { if( null != bmpOrig && bmpOrig != bmpRet ) { bmpOrig.recycle(); } } return bmpRet;
            }
        }
    return null;
    }

    /**
     * Follows the same steps as decodeScaledFile but passes false to rotateBitmap. The finally
     * block still recycles the original whenever it is not the result.
     */
    private static Bitmap decodeWithRecycle( String _path, int _reqWidth ) { final BitmapFactory.Options o = new BitmapFactory.Options(); final int inSampleSize = computeSampleSize( _path, _reqWidth, o );
        if( o.outWidth != 0 ) {
            if( o.outHeight != 0 ) {
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = inSampleSize;
                o2 .inPreferredConfig = Bitmap.Config.RGB_565;
                o2 .inJustDecodeBounds = false;
                Bitmap bmpOrig = null, bmpRet = null;
                try {
                    bmpOrig = BitmapFactory.decodeFile( _path, o2 );
                    bmpRet = BitmapUtils.rotateBitmap( bmpOrig, _reqWidth, false );
                } catch( OutOfMemoryError o3 ) {
                } finally {
                    if( null != bmpOrig && bmpOrig != bmpRet ) { bmpOrig.recycle(); } } return bmpRet;
            }
        }
    return null;
    }

    /**
     * Fills o with the file's bounds by a bounds-only decode, swapped for odd quarter turns.
     * Returns the smallest power-of-two sample at which the stored size fits those bounds. o is
     * left with inJustDecodeBounds true.
     */
    private static int computeSampleSize( String _path, int _reqWidth, BitmapFactory.Options o ) {
        o.inJustDecodeBounds = true;
        int w = 0, h = 0, inSampleSize = 1;
        FileInputStream in = null;
        try {
            in = new FileInputStream( _path );
            BitmapFactory.decodeStream( in, null, o );
            w = o.outWidth;
            h = o.outHeight;
            // Integer division makes 90, 270 and -90 odd, so they swap; 0, 180 and 45 do not.
            if( (_reqWidth / 90) % 2 != 0 ) {
                /* rotated by an odd multiple of 90 degrees: swap the reported bounds */
                o.outWidth = h;
                o.outHeight = w;
            }
        } catch( FileNotFoundException e ) {
            // A missing file leaves w, h and the bounds in o at 0, so the loop returns 1 and
            // callers see zero width.
            e.printStackTrace();
        } finally {
            // A failure on close is ignored because the bounds are already read.
            if( in != null ) { try { in.close(); } catch( IOException e ) { } }
        }
        while( true ) {
            // Without a swap this holds at 1; a 4000x3000 image swapped to 3000x4000 fails at 1
            // and holds at 2.
            if( w / inSampleSize <= o.outWidth && h / inSampleSize <= o.outHeight ) {
                return inSampleSize;
            }
            inSampleSize *= 2;
        }
    }


}
