package app.prefs;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Packs 8-bit pixel indices into variable-width LZW codes written as length-prefixed sub-blocks,
 * codes growing from the initial width up to 12 bits.
 */
class LzwEncoder {

	private static final int NO_VALUE = -1;
	
	static final int HASH_SIZE = 5003;
	static final int INITIAL_BITS = 12;
	
	private int width, height;
	private byte[] pixels;
	private int initCodeSize;
	private int remaining;
	private int inputPos;
	
	int bitCount;
	int eofCode;
	int clearCode;
	int initBits;
	int maxBits = INITIAL_BITS, maxCode, maxMaxCode = 1 << maxBits;
	int[] masks = {
		0x0000, 0x0001, 0x0003, 0x0007, 0x000F,
		0x001F, 0x003F, 0x007F, 0x00FF,
		0x01FF, 0x03FF, 0x07FF, 0x0FFF,
		0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF 
	};
	
	int curAccum = 0;
	int curBits = 0;
	int[] hashKeys = new int[HASH_SIZE];
	int[] hashCodes = new int[HASH_SIZE];
	int hashTableSize = HASH_SIZE;
	int freeEntry = 0;
	boolean clearFlag = false;
	int bufferLength; 
	byte[] accumBuffer = new byte[256];

	
	LzwEncoder(int width, int height, byte[] pixels, int initCodeSize) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        // Code sizes below 2 are raised to 2.
        this.initCodeSize = Math.max(2, initCodeSize);
	}

	
	/**
	  Add a character to the end of the current packet, and if it is 254
	  characters, flush the packet to the stream.
	 **/
	void appendByte(byte c, OutputStream outStream) throws IOException {
		accumBuffer[bufferLength++] = c;
		if (bufferLength >= 254) {
			flushBuffer(outStream);
		}
	}

	
	/**
	  Clear the hash table and write a clear code
	 **/
	void finish(OutputStream outStream) throws IOException {
		clearHash(hashTableSize);
		freeEntry = clearCode+2;
		clearFlag = true;
		writeCode(clearCode, outStream);
	}

	
	/**
	  Reset the hash table to clear codes
	 **/
	void clearHash(int hashSize) {
		for (int i=0; i<hashSize; ++i) 
			hashKeys[i] = NO_VALUE;
	}
	/**
	 Proceed to LZW encoding.
	 **/
	void encode(int initCodeSize, OutputStream outStream) throws IOException {
		initBits = initCodeSize;
		clearFlag = false;
		bitCount = initBits;
		maxCode = maxValue(bitCount);

		clearCode = 1 << (initCodeSize-1);
		eofCode = clearCode + 1;
		freeEntry = clearCode+2;
		bufferLength = 0;
		
		int c;
		int ent = readPixel();
		int hash_bits = 0;

		for (int i=hashTableSize; i<65536; i*=2) {
			hash_bits++;
		}

		int hash_shift = 8 - hash_bits;
		int hash_size = hashTableSize; 

		clearHash(hash_size);

		writeCode(clearCode, outStream);

		outer: while ((c=readPixel()) != NO_VALUE) {
			// Unique key per (prefix, pixel) pair, since ent stays below 4096 and fits in 12 bits.
			int fcode = (c << maxBits) + ent;
			// With 5003 slots hash_shift is 4, so index is at most 4080 ^ 4095, below the table
			// size.
			int hash_index = (c << hash_shift) ^ ent;

			if (hashKeys[hash_index] == fcode) {
				ent = hashCodes[hash_index];
				continue outer;
			}

			else if (hashKeys[hash_index] >= 0) {
				// Probing steps backward by this amount with wraparound; index 0 uses a step of 1.
				int dispose = hash_size - hash_index;
				if (hash_index == 0) dispose = 1;
				do {
					hash_index -= dispose;
					if (hash_index<0) { 
						hash_index += hash_size;
					}
					if (hashKeys[hash_index] == fcode) {
						ent = hashCodes[hash_index];
						continue outer;
					}
				}
				while (hashKeys[hash_index] >= 0);
			}

			writeCode(ent, outStream);
			ent = c;
			
			// At 4096 entries the table is full, so a clear code resets it instead of adding.
			if (freeEntry < maxMaxCode) {
				hashCodes[hash_index] = freeEntry++; 
				hashKeys[hash_index] = fcode;
			} else {
				finish(outStream);
			}
		}

		/*
		 * Put out the final code.
		 */
		writeCode(ent, outStream);
		writeCode(eofCode, outStream);
	}

	
	void writeHeader(OutputStream outStream) throws IOException {
        outStream.write(initCodeSize); 
        remaining = width*height; 					// reset navigation variables
        inputPos = 0;
        // Clear code is 1 << initCodeSize; for 8 that gives clear 256, EOF 257, first free 258,
        // 9-bit codes.
        encode(initCodeSize+1, outStream); 
        outStream.write(0); 						// write block terminator
	}

	
	/**
	  Flush the packet to the stream, and reset the accumulator
	 **/
	void flushBuffer(OutputStream outStream) throws IOException {
		if (bufferLength>0) {
			outStream.write(bufferLength);
			outStream.write(accumBuffer, 0, bufferLength);
			bufferLength = 0;
		}
	}

	
	final int maxValue(int nBits) { 
		return ((1 << nBits) - 1); 
	}
	
	
	/**
	  Return the next pixel from the image
	 **/
	private int readPixel() {
		// Values are 0 to 255; -1 marks the end, after width*height pixels.
		if (remaining == 0) 
			return NO_VALUE;
		--remaining;
		byte pix = pixels[inputPos++];
		return pix & 0xff;
	}

	
	/***************************************************************************
	 * Bit Translator                                                          *
	 **************************************************************************/

	void writeCode(int code, OutputStream outStream) throws IOException {
		// Keeps only the bits still pending; codes are packed least significant bit first.
		curAccum &= masks[curBits];

		if (curBits>0) 
			curAccum |= (code << curBits);
		else 
			curAccum = code;

		curBits += bitCount;

		while (curBits >= 8) {
			appendByte((byte) (curAccum & 0xff), outStream);
			curAccum >>= 8;
			curBits -= 8;
		}

		/*
		 * If the next entry is going to be too big for the code size,
		 * then increase it, if possible.
		 */
		if (freeEntry > maxCode || clearFlag) {
			if (clearFlag) {
				maxCode = maxValue(bitCount = initBits);
				clearFlag = false;
			} else {
				++bitCount;
				// At 12 bits maxCode is set to 4096, so the width never passes maxBits.
				if (bitCount == maxBits)
					maxCode = maxMaxCode;
				else
					maxCode = maxValue(bitCount);
			}
		}

		if (code == eofCode) {
			/*
			 * At EOF, write the rest of the buffer.
			 */
			while (curBits > 0) {
				appendByte((byte) (curAccum & 0xff), outStream);
				curAccum >>= 8;
				curBits -= 8;
			}

			flushBuffer(outStream);
		}
	}

}
