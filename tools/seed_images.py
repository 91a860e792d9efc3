#!/usr/bin/env python3
"""Writes the placeholder seed of the local Firebase Storage stand-in: small solid-colour PNGs in
src/main/assets/firebase-storage/ai_models and ai_styles (style names are style_preset tokens)."""
import os, struct, zlib

SEED = {
    "ai_models": {"model_1": (0xE5, 0x39, 0x35), "model_2": (0x1E, 0x88, 0xE5),
                  "model_3": (0x43, 0xA0, 0x47), "model_4": (0xFD, 0xD8, 0x35)},
    "ai_styles": {"photographic": (0x6D, 0x4C, 0x41), "anime": (0xEC, 0x40, 0x7A),
                  "digital-art": (0x00, 0xAC, 0xC1), "comic-book": (0x8E, 0x24, 0xAA)},
}


def png(rgb, size=64):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\0" + bytes(rgb) * size for _ in range(size))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


for folder, images in SEED.items():
    out = os.path.join(os.path.dirname(__file__), "..", "src/main/assets/firebase-storage", folder)
    os.makedirs(out, exist_ok=True)
    for name, rgb in images.items():
        with open(os.path.join(out, name + ".png"), "wb") as f:
            f.write(png(rgb))
