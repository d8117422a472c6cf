CREATE TABLE categories (id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE words (id INTEGER PRIMARY KEY, cat_id INTEGER, word TEXT, meaning TEXT, fav INTEGER DEFAULT 0);
INSERT INTO categories (title) VALUES ('Greetings'), ('Food'), ('Colours');
INSERT INTO words (cat_id, word, meaning) VALUES
(1, 'merhaba', 'hello'), (1, 'günaydın', 'good morning'), (1, 'iyi geceler', 'good night'),
(1, 'teşekkürler', 'thank you'), (1, 'lütfen', 'please'), (1, 'hoşça kal', 'goodbye'),
(2, 'ekmek', 'bread'), (2, 'su', 'water'), (2, 'elma', 'apple'),
(2, 'peynir', 'cheese'), (2, 'çay', 'tea'), (2, 'et', 'meat'),
(3, 'kırmızı', 'red'), (3, 'mavi', 'blue'), (3, 'yeşil', 'green'),
(3, 'sarı', 'yellow'), (3, 'beyaz', 'white'), (3, 'siyah', 'black');
